/*
 * Builds the chat-room UserInfo for the logged-in member, using the member code as id and the
 * nickname as name. An empty head-image URL gives a null portrait instead of parsing an empty
 * string.
 */
package tv.wolf.wolfstreet.util;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.model.UserInfo;

import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;

/**
 * 聊天室里的当前用户：由登录会员（沃夫号、昵称、头像）生成融云 UserInfo
 */
public class FakeServer {

    public static UserInfo getLoginUser() {
        MemberInfoPullEntity member = WolfStreetApplication.personInfoEntity;
        String head = member.getHeadImage();
        return new UserInfo(member.getMemberCode(), member.getNickname(), TextUtils.isEmpty(head) ? null : Uri.parse(head));
    }
}
