// Stand-in for ShareSDK's Platform. Sign-in (showUser) answers with the identity in the system properties
// sharesdk.<weibo for SinaWeibo, else the name in lower case>.<key> (e.g. sharesdk.wechat.openid), or onCancel when none is set.
// isClientValid: the property sharesdk.clients (comma list of platform names), all platforms when unset.
// share: onComplete, unless sharesdk.share.result is "error" or "cancel". Answers come on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;
    private boolean authorized;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isClientValid() {
        String clients = System.getProperty("sharesdk.clients");
        return clients == null || Arrays.asList(clients.replace(" ", "").split(",")).contains(name);
    }

    public boolean isValid() {
        return authorized;
    }

    public void removeAccount() {
        authorized = false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        String prefix = "sharesdk." + ("SinaWeibo".equals(name) ? "weibo" : name.toLowerCase()) + ".";
        final HashMap<String, Object> user = new HashMap<>();
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                user.put(key.substring(prefix.length()), System.getProperty(key));
            }
        }
        answer(user.isEmpty() ? "cancel" : "complete", ACTION_USER_INFOR, user);
    }

    public void share(ShareParams params) {
        answer(System.getProperty("sharesdk.share.result", "complete"), ACTION_SHARE, new HashMap<String, Object>());
    }

    private void answer(final String result, final int action, final HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if ("error".equals(result)) {
                    listener.onError(Platform.this, action, new Throwable(name + " failed"));
                } else if ("cancel".equals(result)) {
                    listener.onCancel(Platform.this, action);
                } else {
                    if (action == ACTION_USER_INFOR) {
                        authorized = true;
                    }
                    listener.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    /** What to share; the stand-in shares nowhere, so the parameters are not kept. */
    public static class ShareParams {
        public void setShareType(int shareType) {
        }

        public void setUrl(String url) {
        }

        public void setText(String text) {
        }

        public void setTitle(String title) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setSite(String site) {
        }

        public void setTitleUrl(String titleUrl) {
        }
    }
}
