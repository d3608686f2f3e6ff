/*
 * Shows the conversations held in WolfStreetApplication.unfollwdata as a swipeable list with pull
 * refresh and load-more turned off. Tapping a row asks RongIM to clear that private conversation's
 * unread status and then opens the private chat, zeroing the row's badge only when clearing
 * succeeds. Swiping a row exposes a single delete action that removes the conversation from RongIM
 * and, on success, from the shared list. Both paths change the shared list on the UI thread and
 * then refresh the static adapter.
 */
package tv.wolf.wolfstreet.view.main.letter;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import edu.pelnevex.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenu;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenuItem;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.interfaces.OnMenuItemClickListener;
import edu.pelnevex.pulltorefreshswipemenulistview.library.swipemenu.interfaces.SwipeMenuCreator;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;
import tv.wolf.wolfstreet.util.Dimension;

public class UnfllowActivity extends BaseNoSwipbackActivity implements AdapterView.OnItemClickListener{
    @InjectView(R.id.list_view)
    PullToRefreshSwipeMenuListView listView;
    /**
     * Static, so the adapter stays reachable from other classes after this activity finishes; each
     * onCreate replaces it.
     */
    public static LetterAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfllow);
        ButterKnife.inject(this);
        initView();
    }

    private void initView(){
        // Passes the application-wide list itself, so count changes and removals made here show in
        // the adapter after notifyDataSetChanged; true selects the white_title row background.
        adapter = new LetterAdapter(getApplicationContext(),WolfStreetApplication.unfollwdata,true);
        listView.setAdapter(adapter);
        // Both pull gestures are off, so the list offers no refresh or load-more.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setOnItemClickListener(this);

        initCreator();
	    setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, getString(R.string.unfollow_info));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, WolfStreetApplication.unfollwdata.get(position - 1).getId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Callbacks may arrive after the user has left; the isFinishing check skips the
                // update then, and runOnUiThread moves the list and view changes onto the main
                // thread.
                if(!isFinishing()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Zeroing the count hides the unread badge once the adapter redraws.
                            WolfStreetApplication.unfollwdata.get(position - 1).setMessageCount(0);
                            adapter.notifyDataSetChanged();
                            RongIM.getInstance().startPrivateChat(UnfllowActivity.this, WolfStreetApplication.unfollwdata.get(position - 1).getId(), WolfStreetApplication.unfollwdata.get(position - 1).getTargetUserInfo().getName());
                        }
                    });

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if(!isFinishing()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RongIM.getInstance().startPrivateChat(UnfllowActivity.this, WolfStreetApplication.unfollwdata.get(position - 1).getId(), WolfStreetApplication.unfollwdata.get(position - 1).getTargetUserInfo().getName());
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle the click first, then finishes when the title's left image
        // was tapped.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
        }
    }

    /**
     * Each row gets one red, 80 dp wide menu item with white title text at size 18, so index 0 is
     * the only action.
     */
    private void initCreator(){
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @TargetApi(23)
            @Override
            public void create(SwipeMenu menu) {
                //delete
                SwipeMenuItem deleteitem = new SwipeMenuItem(getApplicationContext());
                deleteitem.setBackground(new ColorDrawable(getResources().getColor(R.color.red)));
                deleteitem.setWidth(Dimension.dp2px(80));
                deleteitem.setTitle("删除");
                deleteitem.setTitleSize(18);
                deleteitem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteitem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, WolfStreetApplication.unfollwdata.get(position).getId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                if (!isFinishing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The entry leaves the shared list only after RongIM
                                            // confirms the removal; on error nothing changes and
                                            // the row stays.
                                            WolfStreetApplication.unfollwdata.remove(position);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }


                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                        break;
                }
                return;
            }
        });
    }
}
