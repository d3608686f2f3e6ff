/*
 * Central list of API endpoints: BASE_URL plus string constants holding paths relative to it,
 * grouped by feature (login, personal center, finance, live rooms, talk posts). The paths have no
 * leading slash and BASE_URL ends in one, so joining the two gives a single separator. Several
 * constants hold the same path and so name the same endpoint.
 */
package tv.wolf.wolfstreet.net.url;

/**
 * url地址封装
 */
public class AppUrl {
    /**
     * 基本资源定位符
     */
    public static final String BASE_URL = "https://api.streamapp.example/";
    //**************登录注册中的URL资源********************//
    //获取验证码
    public static final String VERIFICATION_CODE_URL = "Member/GetVerifyCode";


    //检查验证码是否正确
    public static final String CHECK_CODE_URL = "Member/CheckVerifyCode";


    //注册
    public static final String REGISTER_URL = "Member/Register";


    //手机号登录
    public static final String LOGIN_URL = "Member/Login";


    //第三方登录-检查是否存在OpenID
    public static final String LOGIN_EXISTS_THIRD_PARTY_OPENID = "Member/ExistsThirdPartyOpenID";


    //第三方登录
    public static final String LOGIN_THIRD_PARTY = "Member/LoginThirdParty";
    //第三方登录-更新OpenID
    public static final String UPDATE_THIRD_PARTY_OPENID = "Member/LoginThirdParty";


    //第三方登录-移除OpenID
    public static final String REMOVE_THIRD_PARTY_OPENID = "Member/RemoveThirdPartyOpenID";

    //个人中心
    //获取通讯录信息
    public static final String GET_CONTACT_LIST = "Personal/GetMyAddressBook";
    /**
     * One of the field-control constants; add, delete and list use distinct Personal/ paths, while
     * the search constant below resolves to Personal/SearchMember.
     */
    public static final String PERSONAL_ADD_FIELD_CONTROL = "Personal/SetFieldControl";
    //修改手机号
    public static final String PERSONAL_UPDATE_MOBILE = "Member/UpdateMobile";
    /**
     * Follow and fans lists are separate Personal/ paths; PERSONAL_ADD_FOLLOW below posts to
     * Personal/SetFollow.
     */
    public static final String PERSONAL_GET_FOLLOW_LIST = "Personal/GetFollowList";
    /**
     * Any edit to this text, spelling included, changes the requested path; the same holds for
     * PERSONAL_MY_FIELD_CONTROL and PERSONAL_DELETE_SECURITIES.
     */
    public static final String PERSONAL_DELETE_ALL_SECURITIES = "Securities/RomoveAllSecurities";
    public static final String PERSONAL_MY_FIELD_CONTROL = "Personal/GetMyFildControl";
    public static final String PERSONAL_DELETE_SECURITIES = "Securities/RomoveSecurities";
    public static final String PERSONAL_DELETE_FIELD_CONTROL = "Personal/DeleteFieldControl";
    /**
     * Despite the field-control name, this constant holds Personal/SearchMember.
     */
    public static final String PERSONAL_SEARCH_FIELD_CONTROL = "Personal/SearchMember";
    public static final String PERSONAL_SET_SECURITIES = "Securities/SetSecurities";
    public static final String PRESONAL_SETPRICE = "Securities/SetPrice";
    public static final String PERSONAL_GET_FANS_LIST = "Personal/GetFansList";
    public static final String PERSONAL_GET_SECURITIES = "Securities/GetMySecurities";
    /**
     * Same path as NoliveFocus further down, so both constants reach one endpoint.
     */
    public static final String PERSONAL_ADD_FOLLOW = "Personal/SetFollow";
    //获取个人基本信息
    public static final String PERSONAL_MEMBERINFO = "Member/GetMemberInfo";
    //修改密码
    public static final String PERONAL_UPDATE_PWD = "Member/UpdateLoginPwd";
    //个人认证提交图片
    public static final String PERONAL_WOLF_AUT = "Auth/SetPersonalAuthFile";
    //机构认证
    public static final String PERSONAL_CERTIFICATION_INSTITUTION = "Auth/SetOrgAuthFile";
    //获取认证状态
    public static final String GET_AUTH_STAUTS_INFO = "Auth/GetAuthStautsInfo";
    //提交从业资格证
    public static final String SET_VOCATIONAL_QUALIFICATION_FILE = "Auth/SetVocationalQualificationFile";

    //资金资料
    //查询红包
    public static final String PACKETSTATE = "Redpackets/SearchRedpackets";
    //金币兑换
    public static final String CoinsToBean = "Finance/SetWolfCoinsToWolfDou";
    //发红包
    public static final String SENDPACKET = "Redpackets/SendRedpackets";
    //抢红包
    public static final String GETPACKET = "Redpackets/GetRedpackets";
    //发单个红包
    public static final String SEND_SINGLE_RED_PACKET = "Redpackets/SendSingRedpackets";
    //兑换记录
    public static final String GetConversionLog = "Finance/GetConversionLog";
    //充值记录
    public static final String GET_MY_PAY_LIST = "Finance/GetMyPayLog";
    //查询推送设置
    public static final String GetPushsetting = "System/GetSystemPushSetting";
    //保存推送设置
    public static final String Pushsetting = "System/SetSystemPushSetting";
    /**
     * Kept under Personal/, separate from the Live/Room/ concern lists further down.
     */
    public static final String GetMemberConcern = "Personal/GetMemberConcern";

    /**
     * Live room paths use a two-level Live/Room/ prefix, unlike the single-level controllers
     * above.
     */
    public static final String STARTLIVE = "Live/Room/CreateRoom";
    /**
     * Head image, signature and nickname each have their own Member/ path, apart from
     * UP_PERSON_INFO below.
     */
    public static final String UP_PORTRAIT = "Member/UpdateHeadImage";
    public static final String UP_SIGNATURE = "Member/UpdateSignature";
    public static final String UP_NICKNAME = "Member/UpdateNickname";

    //个人设置
    public static final String UP_PERSON_INFO = "Member/UpdateMemberInfo";

    //关注
    public static final String NoliveFocus = "Personal/SetFollow";
    //获取黑名单列表
    public static final String GET_BLACK_NAME_LIST = "Personal/GetBlacklist";
    //添加黑名单
    public static final String CHATROOM_BLACKLIST = "Personal/SetBlacklist";
    //获取我的礼物列表
    public static final String GET_GIFT_LIST = "Personal/MyGiftRecord";
    //取消关注
    public static final String CHATROOM_DELETEBLACKLIST = "Personal/DeleteFollow";
    /**
     * Same path as CHATROOM_DELETEBLACKLIST above; both constants reach Personal/DeleteFollow.
     */
    public static final String DeleteFollow = "Personal/DeleteFollow";
    //清空名单
    public static final String ClearBlacklist = "Personal/ClearBlacklist";
    //反馈
    public static final String UP_FEEDBACK = "System/SetMemberFeedback";
    /**
     * Reports go to a System/ path even though the name starts with CHATROOM.
     */
    public static final String CHATROOM_REPORT = "System/SetSystemReported";

    //直播间
    //保存直播间小视频
    public static final String SAVELIVE = "Live/Room/SaveRecord";
    //删除小视频
    public static final String DELETE_FABULIST = "Live/Room/DeleteMyRecord";


    //查询直播状态
    public static final String QUERYLIVE = "Live/Room/QueryLiveStatus";
    //获取话题列表
    public static final String GetTopicList = "Live/Room/GetTopics";
    /**
     * Counterpart to OUTROOM, which holds Live/Room/Out further down.
     */
    public static final String INROOM = "Live/Room/In";

    //热门接口
    //搜索直播房间
    public static final String searchMemberLiveRoom = "System/SearchMemberLiveRoom";

    /**
     * Entertainment and finance lists have separate paths; HOME_HOT below holds the general
     * LiveRoomList path.
     */
    public static final String HOME_FUNHOT = "Live/Room/LiveEntRoomList";

    public static final String HOME_FINANCEHOT = "Live/Room/LiveFinRoomList";

    public static final String HOME_HOT = "Live/Room/LiveRoomList";


    /**
     * Unlike the three lists above, this path is VideoList rather than a LiveRoomList variant.
     */
    public static final String HOME_VIDEOHOT = "Live/Room/VideoList";

    /**
     * Home banner data comes from the Ad/ controller, not Live/Room/.
     */
    public static final String HOME_HOT_BANNER = "Ad/GetFocusmapList";

    //粉丝贡献榜
    public static final String FANS_CONTRIBUTE = "Personal/GetFansContribute";

    //找回密码
    public static final String MODIFY_PWD = "Member/RecoverPwd";

    //直播间
    //点赞接口
    public static final String CLICKZAN = "Live/Room/ClickLike";
    /**
     * Room details; JudgePwd and TicketIn further down are separate Live/Room/ paths.
     */
    public static final String GetRoomInfo = "Live/Room/GetRoomInfo";
    //关注接口
    public static final String ROOM_ADD_FOLLOW = "Live/Room/SetFollow";
    /**
     * Same path as ROOM_ADD_FOLLOW just above, so both constants reach one endpoint.
     */
    public static final String CHATROOM_ADDCONCERN = "Live/Room/SetFollow";
    //禁言接口
    public static final String CHATROOM_FORBIT = "Live/Room/GagAdd";
    /**
     * Undoes CHATROOM_FORBIT: GagRemove against GagAdd.
     */
    public static final String CHATROOM_UNFORBIT = "Live/Room/GagRemove";
    //踢人接口
    public static final String CHATROOM_EXITOUT = "Live/Room/BlockAdd";
    //房间成员列表
    public static final String GetRoomMemberList = "Live/Room/GetRoomMemberList";
    //动画礼物列表
    public static final String CHATROOM_GIFTLIST = "Live/Room/GetGiftsList";
    //房间送礼物
    public static final String CHATROOM_GIVEGIFT = "Live/Room/SendGift";
    //退出房间
    public static final String OUTROOM = "Live/Room/Out";
    //关注的人的直播间列表
    public static final String CONCERN_ZHIBO = "Live/Room/ConcernManLiveRoomList";
    //场控推荐的直播间列表
    public static final String CONCERN_RECOMMEND = "Live/Room/ConcernModPushLiveRoomList";
    //关注的人的资讯列表
    public static final String CONCERN_OTHERMAPLIST = "Talk/GetMyFollowList";
    //发布资讯
    public static final String CONCERN_FOCUSMAPLIST = "Talk/SetTalk";
    //开启预告
    public static final String CREATE_PREPARE = "Live/Room/PreCreate";


    //直播详情页
    public static final String STOPLIVE = "Live/Room/Destory";
    //删除资讯
    public static final String DELETE_MAPDETAIL = "Talk/RomoveTalk";

    //是否有密码接口
    public static final String JudgePwd = "Live/Room/JudgePassword";
    //新开房页面的接口
    public static final String TicketIn = "Live/Room/TicketIn";

    //个人资料页
    public static final String GetOtherLiveRoomList = "Live/Room/OthersLiveRoomList";

    //资讯
    //获取别人的图文信息
    public static final String GetOtherPictureList = "Talk/GetHeList";
    /**
     * Talk detail path; the other Talk/ paths here are lists, posting and removal.
     */
    public static final String GetOtherPictureDetail = "Talk/GetTalkDetail";


    /**
     * Counterpart to PERSONAL_GET_SECURITIES, which holds Securities/GetMySecurities.
     */
    public static final String GetHeSecurities = "Securities/GetHeSecurities";

    /**
     * Distinct from PERSONAL_MEMBERINFO: this path ends in GetMemberInfo2, so the two constants
     * reach different endpoints.
     */
    public static final String GetUserInfo = "Member/GetMemberInfo2";

    /**
     * Counterpart to GetOtherPictureList, which holds Talk/GetHeList.
     */
    public static final String FABU_LIST ="Talk/GetMyList";

}
