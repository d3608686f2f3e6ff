/*
 * Robolectric tests of the start screen. Each test builds or launches StartPageAvtivity, lets 3000
 * ms pass, and checks which activity it opens next, so first run, a saved login, a refused login
 * and the terms link each end on a known screen.
 */
package tv.wolf.wolfstreet.start;

import org.junit.Test;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.view.html.WolfServiceActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.page.HomePageActivity;
import tv.wolf.wolfstreet.view.start.LeadActivity;
import tv.wolf.wolfstreet.view.start.StartPageAvtivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Start and auto sign-in, the terms page. */
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsGuideThenHomePage() {
        // setup() runs the activity through create, start and resume before the splash delay is
        // idled away.
        StartPageAvtivity start = Robolectric.buildActivity(StartPageAvtivity.class).setup().get();
        idleFor(3000);
        LeadActivity lead = next(start, LeadActivity.class);
        click(lead, R.id.tv_lead_enter);
        next(lead, HomePageActivity.class);
        // the guide shows once: the next start goes through sign-in to the home page
        StartPageAvtivity again = Robolectric.buildActivity(StartPageAvtivity.class).setup().get();
        idleFor(3000);
        next(again, HomePageActivity.class);
    }

    @Test
    public void savedLoginOpensMainScreen() {
        MainActivity main = loginToMain("13800000004");
        assertNotNull(main.findViewById(R.id.vp_home));
        // The member code is read from the application's static personInfoEntity, so this checks
        // that the saved sign-in actually loaded member 10000004 and did not just open the screen.
        assertEquals("10000004", tv.wolf.wolfstreet.WolfStreetApplication.personInfoEntity.getMemberCode());
    }

    @Test
    public void refusedLoginOpensHomePage() {
        // The phone is a known member but the password is wrong, so sign-in fails and the start
        // page falls back to the home page.
        StartPageAvtivity start = launch("13800000004", "wrongpass");
        idleFor(3000);
        next(start, HomePageActivity.class);
    }

    @Test
    public void termsOpenFromHomePage() {
        // Empty credentials give a start with no sign-in.
        StartPageAvtivity start = launch("", "");
        idleFor(3000);
        HomePageActivity home = next(start, HomePageActivity.class);
        click(home, R.id.tv_home_service);
        next(home, WolfServiceActivity.class);
    }
}
