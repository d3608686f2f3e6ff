/*
 * Drives the verification centre and its three forms through the UI, then checks the result on the
 * backend. centre logs a phone in and walks to the centre, code asks the form for an SMS code and
 * reads it from the backend, photo fills one image slot through the chooser dialog, and status
 * reads the account's verification flags. Each of the three form tests first triggers validation
 * toasts, then fills the fields and the three photo slots. It checks that submit stays disabled
 * until the third photo is in, submits, and asserts the matching flag: IsGeren, IsJigou or
 * IsZhiye.
 */
package tv.wolf.wolfstreet.black;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;

import java.util.Map;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.PersonInfoActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.authentication.AuthenticationActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.authentication.mechanism.MechanismActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.authentication.occupation.OccupationActivity;
import tv.wolf.wolfstreet.view.personal.personInfo.authentication.wolfpersonal.WolfPersonalAutActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The verification centre and its personal, organisation and qualification verifications. */
public class AuthTest extends AppTest {

    /** Launcher → me tab → profile → verification centre. */
    static AuthenticationActivity centre(String phone) {
        MainActivity main = loginToMain(phone);
        PersonInfoActivity info = BlackTest.fromMeTab(main, R.id.iv_personal_edit, PersonInfoActivity.class);
        click(info, R.id.rel_wolf_authentication);
        return next(info, AuthenticationActivity.class);
    }

    /**
     * The returned map carries the flags the tests assert: IsGeren, IsJigou and IsZhiye.
     */
    static Map<String, Object> status(String phone) {
        return backend.call("Auth/GetAuthStautsInfo", signedIn(phone));
    }

    /** Taps a photo slot, chooses camera or album and answers the request as the system would, with a JPEG. */
    static void photo(Activity a, int slot, boolean camera) throws Exception {
        click(a, slot);
        clickInDialog(camera ? "拍照" : "从手机相册选择");
        // Camera and album differ in the system action answered and in the last argument, which is
        // true only for the album; the image is always 200 pixels wide.
        answerImage(a, camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, 200, !camera);
    }

    /** Asks for the SMS code of this phone from the form and returns it. */
    static String code(Activity a, String phone) {
        click(a, R.id.tv_send_code);
        // Waiting for the sent toast before reading lastCode means the request has reached the
        // backend, so the code returned belongs to this send.
        waitToast("验证码已发送");
        return backend.lastCode(phone);
    }

    @Test
    public void centreOpensEachVerification() {
        AuthenticationActivity centre = centre("13800000003");
        // Each row opens its own form while the centre stays open; the title's left image then
        // finishes the centre itself.
        click(centre, R.id.tv_personal_rz);
        next(centre, WolfPersonalAutActivity.class);
        click(centre, R.id.tv_personal_jg);
        next(centre, MechanismActivity.class);
        click(centre, R.id.tv_personal_zy);
        next(centre, OccupationActivity.class);
        click(centre, R.id.image_title_left);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void personalVerificationChecksThenSubmits() throws Exception {
        AuthenticationActivity centre = centre("13800000003");
        click(centre, R.id.tv_personal_rz);
        WolfPersonalAutActivity form = next(centre, WolfPersonalAutActivity.class);
        View submit = form.findViewById(R.id.tv_income_exchange);
        // Validation runs before any code is sent: an empty number, then the 10-digit 1380000000,
        // each give their own toast.
        click(form, R.id.tv_send_code);
        assertEquals("手机号码不能为空", toast());
        type(form, R.id.et_personal_phone_nub, "1380000000");
        click(form, R.id.tv_send_code);
        assertEquals("请输入正确的手机号码", toast());
        type(form, R.id.et_personal_name, "王小美");
        type(form, R.id.et_personal_phone_nub, "13800000003");
        type(form, R.id.et_personal_code, code(form, "13800000003"));
        type(form, R.id.et_personal_id, "110105194912310021");
        type(form, R.id.et_personal_ms, "主播");
        photo(form, R.id.sdv_personal_aut_1, true);
        photo(form, R.id.sdv_personal_aut_2, false);
        // With two of the three photos, submit stays disabled; the third photo turns it on.
        assertFalse(submit.isEnabled());
        photo(form, R.id.sdv_personal_aut_3, true);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The ID 110105194912310021 is refused at submit. The same number ending in X is accepted,
        // and the form finishes.
        assertEquals("请输入正确的身份证号码", toast());
        type(form, R.id.et_personal_id, "11010519491231002X");
        submit.performClick();
        waitToast("提交成功");
        assertTrue(form.isFinishing());
        assertEquals(true, status("13800000003").get("IsGeren"));
    }

    @Test
    public void organisationVerificationRefusesWrongCodeThenSubmits() throws Exception {
        AuthenticationActivity centre = centre("13800000004");
        click(centre, R.id.tv_personal_jg);
        MechanismActivity form = next(centre, MechanismActivity.class);
        View submit = form.findViewById(R.id.tv_submit);
        click(form, R.id.tv_send_code);
        assertEquals("手机号码不能为空", toast());
        // 23800000004 has 11 digits yet is refused, so length alone does not pass a number.
        type(form, R.id.et_number, "23800000004");
        click(form, R.id.tv_send_code);
        assertEquals("请输入正确的手机号码", toast());
        type(form, R.id.et_name, "甲");
        type(form, R.id.et_number, "13800000004");
        String code = code(form, "13800000004");
        // Picks a code sure to differ from the one sent: 111111 if the real code is 000000, else
        // 000000. The backend refuses it and the form stays open until the real code is typed.
        type(form, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(form, R.id.et_mechanism_name, "甲投资");
        type(form, R.id.et_official_website, "www.example.com");
        for (int slot : new int[]{R.id.sdv_personal_aut_1, R.id.sdv_personal_aut_2}) photo(form, slot, false);
        type(form, R.id.et_business_registration_number, "91310000123456789X");
        assertFalse(submit.isEnabled());
        photo(form, R.id.sdv_personal_aut_3, false);
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitToast("验证码错误或已过期");
        assertFalse(form.isFinishing());
        type(form, R.id.et_code, code);
        submit.performClick();
        waitToast("提交成功");
        assertTrue(form.isFinishing());
        assertEquals(true, status("13800000004").get("IsJigou"));
    }

    @Test
    public void qualificationVerificationNeedsTypeThenSubmits() throws Exception {
        AuthenticationActivity centre = centre("13800000006");
        click(centre, R.id.tv_personal_zy);
        OccupationActivity form = next(centre, OccupationActivity.class);
        View submit = form.findViewById(R.id.tv_submit);
        type(form, R.id.et_name, "老司机");
        // a number with no account is refused; the button then waits out its countdown
        type(form, R.id.et_number, "13900000006");
        // 13900000006 has no account, so the backend answers 该手机号未注册. An immediate second tap
        // falls inside the countdown and gets 请稍后再试.
        click(form, R.id.tv_send_code);
        waitToast("该手机号未注册");
        click(form, R.id.tv_send_code);
        assertEquals("请稍后再试", toast());
        // Sixty-one one-second idles let the countdown run out. The button then reads 获取验证码 again,
        // and a code can be requested for the registered number.
        for (int s = 0; s < 61; s++) idleFor(1000);
        assertEquals("获取验证码", text(form.getWindow().getDecorView(), R.id.tv_send_code));
        type(form, R.id.et_number, "13800000006");
        type(form, R.id.et_code, code(form, "13800000006"));
        type(form, R.id.et_certificate_code, "S0010200010001");
        photo(form, R.id.sdv_personal_aut_1, true);
        photo(form, R.id.sdv_personal_aut_2, true);
        assertFalse(submit.isEnabled());
        photo(form, R.id.sdv_personal_aut_3, true);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Every field and photo passes, yet the missing qualification type stops the submit.
        // Tapping 选择资质 and confirming the dialog without another pick fills tv_qualifications with
        // 证券业资格认证.
        assertEquals("请选择资质类型", toast());
        find(form.getWindow().getDecorView(), "选择资质").performClick();
        clickInDialog("确定");
        assertEquals("证券业资格认证", text(form.getWindow().getDecorView(), R.id.tv_qualifications));
        submit.performClick();
        waitToast("提交成功");
        assertTrue(form.isFinishing());
        assertEquals(true, status("13800000006").get("IsZhiye"));
    }

    @Test
    public void retakenPhotoReplacesItsSlot() throws Exception {
        AuthenticationActivity centre = centre("13800000004");
        click(centre, R.id.tv_personal_jg);
        MechanismActivity form = next(centre, MechanismActivity.class);
        type(form, R.id.et_name, "甲");
        type(form, R.id.et_number, "13800000004");
        type(form, R.id.et_code, code(form, "13800000004"));
        type(form, R.id.et_mechanism_name, "甲投资");
        type(form, R.id.et_official_website, "www.example.com");
        type(form, R.id.et_business_registration_number, "91310000123456789X");
        // Slot 1 appears twice, so four picks feed three slots: widths 120, 140 and 160 go to
        // slots 1 to 3, then 180 replaces slot 1.
        int[] slots = {R.id.sdv_personal_aut_1, R.id.sdv_personal_aut_2, R.id.sdv_personal_aut_3, R.id.sdv_personal_aut_1};
        int[] sizes = {120, 140, 160, 180};
        for (int i = 0; i < slots.length; i++) {
            click(form, slots[i]);
            clickInDialog("从手机相册选择");
            answerImage(form, Intent.ACTION_PICK, sizes[i], true);
        }
        click(form, R.id.tv_submit);
        waitToast("提交成功");
        // one image a slot, in slot order: the retaken first photo, then the second and third
        assertEquals(180, servedWidth(backend.baseUrl() + "img/u1.jpg"));
        assertEquals(140, servedWidth(backend.baseUrl() + "img/u2.jpg"));
        assertEquals(160, servedWidth(backend.baseUrl() + "img/u3.jpg"));
        // u4.jpg answers -1, so the first 120-pixel pick left no upload of its own.
        assertEquals(-1, servedWidth(backend.baseUrl() + "img/u4.jpg"));
    }
}
