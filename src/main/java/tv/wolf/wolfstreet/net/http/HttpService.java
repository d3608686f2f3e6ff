/*
 * Declares, as a Retrofit service interface, the client's HTTP endpoints for accounts, live rooms,
 * social follows and blacklists, posts, red packets, securities, finance and settings. Every
 * method is an @POST whose single @Body parameter is serialized as the request body. The response
 * body is converted into the declared result type and delivered through an RxJava 1 Observable.
 * The request types come from the bean.push package and the result types from bean.pull. Paths
 * without a leading slash resolve against the base URL of the Retrofit instance that creates this
 * interface. Several paths are bound more than once, with different body or result types.
 */
package tv.wolf.wolfstreet.net.http;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import tv.wolf.wolfstreet.net.bean.pull.BaseBean;
import tv.wolf.wolfstreet.net.bean.pull.BlackNamePullEntity;
import tv.wolf.wolfstreet.net.bean.pull.ChatRoomGiftPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.ConcernOtherMapPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.ContactPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.DeleteFollowPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.FaBuDetailPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.FaBuPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.FansContributePullEntity;
import tv.wolf.wolfstreet.net.bean.pull.FeedbackPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetAuthStautsInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetCoinsToWolfPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetConversionLogPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetFansPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetHeSecuritiesPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetMemberConcernPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetMyFollowPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetMySecuritiesPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetOtherLiveRoomPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetOtherPictureListPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetPacketPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetPushSettingPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetRoomMemberListPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetRoomVetifyPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetTopicPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetUserInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.HomeBannerPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.HomeHotPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.HomeVideoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.JudgePwdPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.MyFieldControlPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.MyGiftRecordPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.MyMapListPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.MypayLogPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.NoLiveFocusPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.PersonInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.PushsettingPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.QueryLiveStatusPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.RoomCreatePullEntity;
import tv.wolf.wolfstreet.net.bean.pull.RoomInpullEntity;
import tv.wolf.wolfstreet.net.bean.pull.RoomOutPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.SaveLivePullEntity;
import tv.wolf.wolfstreet.net.bean.pull.SearchFieldControlPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.SearchLiveMemListPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.SendPacketPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.SendSingRedpacketsPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.StartLivingPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.StopLivingPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.TicketInPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.WolfUnifiedPullEntity;
import tv.wolf.wolfstreet.net.bean.push.AddConcernPushBean;
import tv.wolf.wolfstreet.net.bean.push.AddFieldControlPushEntity;
import tv.wolf.wolfstreet.net.bean.push.BlackNamePushEntity;
import tv.wolf.wolfstreet.net.bean.push.CheckCodePushEntity;
import tv.wolf.wolfstreet.net.bean.push.ClearBlacklistPushEntity;
import tv.wolf.wolfstreet.net.bean.push.ConcernMapPushBean;
import tv.wolf.wolfstreet.net.bean.push.ConcernSetMapPushBean;
import tv.wolf.wolfstreet.net.bean.push.ContactPushEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFaBuPushEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFieldControlPushEntity;
import tv.wolf.wolfstreet.net.bean.push.DeleteFollowPushEntity;
import tv.wolf.wolfstreet.net.bean.push.ExistsThirdPartyOpenIDPushEntity;
import tv.wolf.wolfstreet.net.bean.push.FaBuDetailEntity;
import tv.wolf.wolfstreet.net.bean.push.FaBuPushBean;
import tv.wolf.wolfstreet.net.bean.push.FansContributePushEntity;
import tv.wolf.wolfstreet.net.bean.push.FeedbackPushEntity;
import tv.wolf.wolfstreet.net.bean.push.ForbitChatroomPushBean;
import tv.wolf.wolfstreet.net.bean.push.GetAuthStautsInfoPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetCoinsToWolfPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetConversionLogPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetFansPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetHeSecuritiesPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetMemberConcernPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetOtherLiveRoomPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetOtherPictureListPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetPacketPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetPushSettingPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetRoomMemberListPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetRoomVetifyPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetTopicPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetUserInfoPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GiveGiftPushBean;
import tv.wolf.wolfstreet.net.bean.push.HomeHotPushBean;
import tv.wolf.wolfstreet.net.bean.push.HomePushBean;
import tv.wolf.wolfstreet.net.bean.push.JudgePwdPushEntity;
import tv.wolf.wolfstreet.net.bean.push.LoginPushEntity;
import tv.wolf.wolfstreet.net.bean.push.LoginThirdPartyPushEntity;
import tv.wolf.wolfstreet.net.bean.push.MechanismDataPushEntity;
import tv.wolf.wolfstreet.net.bean.push.MemberInfoPushEntity;
import tv.wolf.wolfstreet.net.bean.push.ModifyPwdPushEntity;
import tv.wolf.wolfstreet.net.bean.push.MyFieldControlPushEntity;
import tv.wolf.wolfstreet.net.bean.push.MyGiftRecordPushEntity;
import tv.wolf.wolfstreet.net.bean.push.MypayLogPushEntity;
import tv.wolf.wolfstreet.net.bean.push.NoLiveFocusPushEntity;
import tv.wolf.wolfstreet.net.bean.push.PersonInfoPushEntity;
import tv.wolf.wolfstreet.net.bean.push.PushsettingPushEntity;
import tv.wolf.wolfstreet.net.bean.push.QueryLiveStatusPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RePortPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RegisterPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RomoveSecuritiesPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RoomCreatePushEntity;
import tv.wolf.wolfstreet.net.bean.push.RoomFollowFollowPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RoomInPushEntity;
import tv.wolf.wolfstreet.net.bean.push.RoomOutPushEntity;
import tv.wolf.wolfstreet.net.bean.push.SaveLivePushEntity;
import tv.wolf.wolfstreet.net.bean.push.SearchFieldControlPushEntity;
import tv.wolf.wolfstreet.net.bean.push.SearchLiveMemListPushEntity;
import tv.wolf.wolfstreet.net.bean.push.SendPacketPushEntity;
import tv.wolf.wolfstreet.net.bean.push.SendSingRedpacketsPushEntity;
import tv.wolf.wolfstreet.net.bean.push.SetPricePushEntity;
import tv.wolf.wolfstreet.net.bean.push.SetSecuritiesPushEntity;
import tv.wolf.wolfstreet.net.bean.push.SetVocationalQualificationFilePushEntity;
import tv.wolf.wolfstreet.net.bean.push.StartLivingPushEntity;
import tv.wolf.wolfstreet.net.bean.push.StopLivingPushEntity;
import tv.wolf.wolfstreet.net.bean.push.TicketInPushEntity;
import tv.wolf.wolfstreet.net.bean.push.UpdateMobilePushEntity;
import tv.wolf.wolfstreet.net.bean.push.UpdatePwdPushEntity;
import tv.wolf.wolfstreet.net.bean.push.UpdateThirdPartyOpenIDPushEntity;
import tv.wolf.wolfstreet.net.bean.push.WolfPersonalAutPushEntity;

/**
 * Has no implementation of its own: Retrofit.create builds a proxy, and each call returns a new
 * Observable for one POST. Because the return type is rx.Observable, the creating Retrofit
 * instance needs an RxJava 1 call adapter. With that adapter the request is sent when the
 * Observable is subscribed, and each new subscription sends it again. A non-2xx status reaches
 * subscribers through onError rather than onNext. Two methods named homehot exist. Java tells them
 * apart by the body type, HomeHotPushBean or HomePushBean, and both post to
 * Live/Room/LiveRoomList.
 */
public interface HttpService {


    /**
     * Posts to Member/GetVerifyCode. GetVerificationPullEntity is also the result type of
     * modifyPwd, checkCode, updatePwd and updatePhoneNub, so changing that class changes how all
     * five responses are parsed.
     */
    @POST("Member/GetVerifyCode")
    Observable<GetVerificationPullEntity> getVerificationCode(@Body GetVerificationPushEntity getVerificationPushEntity);

    /**
     * Posts to Member/RecoverPwd, not to a path named after the method. The separate updatePwd
     * method posts to Member/UpdateLoginPwd with UpdatePwdPushEntity, so the two calls must not be
     * swapped when editing either one.
     */
    @POST("Member/RecoverPwd")
    Observable<GetVerificationPullEntity> modifyPwd(@Body ModifyPwdPushEntity modifyPwdPushEntity);

    /**
     * Posts a RegisterPushEntity to Member/Register. The reply is read as MemberInfoPullEntity,
     * the same type that login, loginThird and getUserInfo produce. A change to that class affects
     * what every one of those calls returns.
     */
    @POST("Member/Register")
    Observable<MemberInfoPullEntity> register(@Body RegisterPushEntity registerPushEntity);

    /**
     * Posts to Member/Login and parses the reply as MemberInfoPullEntity. loginThird posts to
     * Member/LoginThirdParty with a LoginThirdPartyPushEntity and parses the same result type.
     * updateThirdPartyOpenID posts to that same path but reads the reply as WolfUnifiedPullEntity.
     */
    @POST("Member/Login")
    Observable<MemberInfoPullEntity> login(@Body LoginPushEntity loginPushEntity);

    // 获取直播间列表(热门)
    @POST("Live/Room/LiveRoomList")
    Observable<HomeHotPullEntity> homehot(@Body HomeHotPushBean pushBean);

    // 获取直播间列表(综艺娱乐)
    @POST("Live/Room/LiveEntRoomList")
    Observable<HomeHotPullEntity> homefun(@Body HomePushBean pushBean);

    // 获取直播间列表(金融)
    @POST("Live/Room/LiveFinRoomList")
    Observable<HomeHotPullEntity> homefinance(@Body HomePushBean pushBean);

    // 获取直播间列表(视频)
    @POST("Live/Room/VideoList")
    Observable<HomeVideoPullEntity> homevideo(@Body HomePushBean pushBean);

    //关注直播间
    @POST("Live/Room/ConcernManLiveRoomList")
    Observable<HomeHotPullEntity> concernzhibo(@Body HomePushBean pushBean);

    //推荐直播间
    @POST("Live/Room/ConcernModPushLiveRoomList")
    Observable<HomeHotPullEntity> concernrecommend(@Body HomePushBean pushBean);

    // 关注我的动态
    @POST("Talk/GetMyFollowList")
    Observable<ConcernOtherMapPullEntity> concernothermaplist(@Body ConcernMapPushBean pushBean);

    // 发布动态
    @POST("Talk/SetTalk")
    Observable<HomeHotPullEntity> concernmaplist(@Body ConcernSetMapPushBean pushBean);

    // 获取直播间列表(热门)
    @POST("Live/Room/LiveRoomList")
    Observable<HomeHotPullEntity> homehot(@Body HomePushBean pushBean);

    // 首页轮播图
    @POST("Ad/GetFocusmapList")
    Observable<HomeBannerPullEntity> homehotbanner(@Body HomeHotPushBean pushBean);

    // 进入房间之前验证房间
    @POST("Live/Room/GetRoomInfo")
    Observable<GetRoomVetifyPullEntity> GetRoomInfo(@Body GetRoomVetifyPushEntity getRoomVetifyPushEntity);

    // 验证房间密码
    @POST("Live/Room/JudgePassword")
    Observable<JudgePwdPullEntity> JudgePwd(@Body JudgePwdPushEntity judgePwdPushEntity);

    // 获取topic详细(房间列表)
    @POST("Live/Room/GetTopics")
    Observable<GetTopicPullEntity> GetTopicList(@Body GetTopicPushEntity getTopicPushEntity);

    // 其他人的直播间列表
    @POST("Live/Room/OthersLiveRoomList")
    Observable<GetOtherLiveRoomPullEntity> GetOtherLiveRoomList(@Body GetOtherLiveRoomPushEntity getOtherLiveRoomPushEntity);


    // 保存直播记录
    @POST("Live/Room/SaveRecord")
    Observable<SaveLivePullEntity> saveLive(@Body SaveLivePushEntity saveLivePushEntity);

    // 注册融云，获取用户信息
    @POST("Member/GetMemberInfo2")
    Observable<GetUserInfoPullEntity> GetRongUserInfo(@Body GetUserInfoPushEntity getUserInfoPushEntity);

    /**
     * Posts to Member/GetMemberInfo and returns MemberInfoPullEntity. GetRongUserInfo above it
     * posts to Member/GetMemberInfo2, with GetUserInfoPushEntity as the body and
     * GetUserInfoPullEntity as the result. Although the names and paths are close, the two methods
     * use different request and response types and are not interchangeable.
     */
    @POST("Member/GetMemberInfo")
    Observable<MemberInfoPullEntity> getUserInfo(@Body MemberInfoPushEntity memberInfoPushEntity);

    /**
     * Posts a ContactPushEntity to Personal/GetMyAddressBook and parses the list reply as
     * ContactPullEntity. Several other methods in this interface also share paths with different
     * types. Personal/SetFollow is bound by NoliveFocus and addFollow, and Personal/DeleteFollow
     * by ClearBlacklist, deleteblacklist and deleteFollow. Talk/GetMyList is bound by fabulist and
     * myfabulist, which read the same reply into MyMapListPullEntity and FaBuPullEntity
     * respectively.
     */
    @POST("Personal/GetMyAddressBook")
    Observable<ContactPullEntity> getContactList(@Body ContactPushEntity contactPushEntity);

    // 新的朋友
    @POST("Personal/SetFollow")
    Observable<NoLiveFocusPullEntity> NoliveFocus(@Body NoLiveFocusPushEntity noLiveFocusPushEntity);

    // 关注
    @POST("Personal/SetFollow")
    Observable<DeleteFollowPullEntity> addFollow(@Body DeleteFollowPushEntity deleteFollowPushEntity);

    // 上传头像
    @POST("Member/UpdateHeadImage")
    Observable<PersonInfoPullEntity> upPortrait(@Body PersonInfoPushEntity personInfoPushEntity);

    // 上传昵称
    @POST("Member/UpdateNickname")
    Observable<PersonInfoPullEntity> upNickName(@Body PersonInfoPushEntity personInfoPushEntity);

    // 上传个性签名
    @POST("Member/UpdateSignature")
    Observable<PersonInfoPullEntity> upSignature(@Body PersonInfoPushEntity personInfoPushEntity);

    // 上传个人资料
    @POST("Member/UpdateMemberInfo")
    Observable<PersonInfoPullEntity> upPersonInfo(@Body PersonInfoPushEntity personInfoPushEntity);

    // 上传反馈
    @POST("System/SetMemberFeedback")
    Observable<FeedbackPullEntity> upFeedback(@Body FeedbackPushEntity feedbackPushEntity);

    //设置登录密码
    @POST("Member/UpdateLoginPwd")
    Observable<GetVerificationPullEntity> updatePwd(@Body UpdatePwdPushEntity updatePwdPushEntity);

    // 上传认证材料
    @POST("Auth/SetPersonalAuthFile")
    Observable<WolfUnifiedPullEntity> postPersonalData(@Body WolfPersonalAutPushEntity wolfPersonalAutPushEntity);

    // 上传团队材料
    @POST("Auth/SetOrgAuthFile")
    Observable<WolfUnifiedPullEntity> postMechanismData(@Body MechanismDataPushEntity mechanismDataPushEntity);

    // 获取认证材料
    @POST("Auth/GetAuthStautsInfo")
    Observable<GetAuthStautsInfoPullEntity> getAuthStautsInfo(@Body GetAuthStautsInfoPushEntity getAuthStautsInfoPushEntity);

    // 搜索红包
    @POST("Redpackets/SearchRedpackets")
    Observable<GetPacketPullEntity> searchpacket(@Body GetPacketPushEntity getPacketPushEntity);

    // 红包
    @POST("Redpackets/GetRedpackets")
    Observable<GetPacketPullEntity> Getpacket(@Body GetPacketPushEntity getPacketPushEntity);

    // 发表动态详细
    @POST("Talk/GetTalkDetail")
    Observable<FaBuDetailPullEntity> Getfabudetail(@Body FaBuDetailEntity faBuDetailEntity);

    // 查询直播间房间状态
    @POST("Live/Room/QueryLiveStatus")
    Observable<QueryLiveStatusPullEntity> queryLive(@Body QueryLiveStatusPushEntity queryLiveStatusPushEntity);

    // 发起红包
    @POST("Redpackets/SendRedpackets")
    Observable<SendPacketPullEntity> Sendpacket(@Body SendPacketPushEntity sendPacketPushEntity);

    // 校验验证码
    @POST("Member/CheckVerifyCode")
    Observable<GetVerificationPullEntity> checkCode(@Body CheckCodePushEntity checkCodePushEntity);

    //查看我的证券
    @POST("Securities/GetMySecurities")
    Observable<GetMySecuritiesPullEntity> getMySecurities(@Body BlackNamePushEntity blackNamePushEntity);

    //消费记录
    @POST("Finance/GetMyPayLog")
    Observable<MypayLogPullEntity> getPayList(@Body MypayLogPushEntity mypayLogPushEntity);

    //发布动态列表
    @POST("Talk/GetMyList")
    Observable<MyMapListPullEntity> fabulist(@Body FaBuPushBean faBuPushBean);

    //删除动态列表
    @POST("Live/Room/DeleteMyRecord")
    Observable<BaseBean> deletefabulist(@Body DeleteFaBuPushEntity deleteFaBuPushEntity);

    //我的动态列表
    @POST("Talk/GetMyList")
    Observable<FaBuPullEntity> myfabulist(@Body FaBuPushBean faBuPushBean);

    //清空黑名单
    @POST("Personal/DeleteFollow")
    Observable<BaseBean> ClearBlacklist(@Body ClearBlacklistPushEntity clearBlacklistPushEntity);

    //删除黑名单
    @POST("Personal/DeleteFollow")
    Observable<BaseBean> deleteblacklist(@Body NoLiveFocusPushEntity noLiveFocusPushEntity);

    //添加黑名单
    @POST("Personal/SetBlacklist")
    Observable<BaseBean> blacklist(@Body NoLiveFocusPushEntity noLiveFocusPushEntity);

    //删除地图动态
    @POST("Talk/RomoveTalk")
    Observable<BaseBean> deletemap(@Body FaBuDetailEntity faBuDetailEntity);

    // 关注
    @POST("Live/Room/SetFollow")
    Observable<BaseBean> addconcern(@Body AddConcernPushBean addConcernPushBean);

    // 取关
    @POST("Personal/DeleteFollow")
    Observable<DeleteFollowPullEntity> deleteFollow(@Body DeleteFollowPushEntity deleteFollowPushEntity);

    //打赏记录列表
    @POST("Personal/MyGiftRecord")
    Observable<MyGiftRecordPullEntity> getGiftList(@Body MyGiftRecordPushEntity myGiftRecordPushEntity);


    //获取黑名单列表
    @POST("Personal/GetBlacklist")
    Observable<BlackNamePullEntity> getBlackNameList(@Body BlackNamePushEntity blackNamePushEntity);

    //查询是否存在第三方登录
    @POST("Member/ExistsThirdPartyOpenID")
    Observable<WolfUnifiedPullEntity> existsThirdLogin(@Body ExistsThirdPartyOpenIDPushEntity existsThirdPartyOpenIDPushEntity);

    //第三方授权登录
    @POST("Member/LoginThirdParty")
    Observable<MemberInfoPullEntity> loginThird(@Body LoginThirdPartyPushEntity loginThirdPartyPushEntity);

    //修改手机号
    @POST("Member/UpdateMobile")
    Observable<GetVerificationPullEntity> updatePhoneNub(@Body UpdateMobilePushEntity updateMobilePushEntity);

    //绑定第三方账号
    @POST("Member/LoginThirdParty")
    Observable<WolfUnifiedPullEntity> updateThirdPartyOpenID(@Body UpdateThirdPartyOpenIDPushEntity updateThirdPartyOpenIDPushEntity);

    //解除绑定
    @POST("Member/RemoveThirdPartyOpenID")
    Observable<WolfUnifiedPullEntity> removeThirdPartyOpenID(@Body UpdateThirdPartyOpenIDPushEntity updateThirdPartyOpenIDPushEntity);

    //获取推送设置
    @POST("System/GetSystemPushSetting")
    Observable<GetPushSettingPullEntity> GetPushSetting(@Body GetPushSettingPushEntity getPushSettingPushEntity);

    //设置推送
    @POST("System/SetSystemPushSetting")
    Observable<PushsettingPullEntity> SeetingPush(@Body PushsettingPushEntity pushsettingPushEntity);

    //粉丝贡献榜
    @POST("Personal/GetFansContribute")
    Observable<FansContributePullEntity> fansContribute(@Body FansContributePushEntity fansContributePushEntity);

    //获取关注列表
    @POST("Personal/GetFollowList")
    Observable<GetMyFollowPullEntity> getFollowList(@Body BlackNamePushEntity blackNamePushEntity);

    //获取粉丝列表
    @POST("Personal/GetFansList")
    Observable<GetFansPullEntity> getFansList(@Body GetFansPushEntity getFansPushEntity);

    //获取用户关注
    @POST("Personal/GetMemberConcern")
    Observable<GetMemberConcernPullEntity> GetMemberConcern(@Body GetMemberConcernPushEntity getMemberConcernPushEntity);

    //获取财富明细
    @POST("Finance/GetConversionLog")
    Observable<GetConversionLogPullEntity> GetConversionLog(@Body GetConversionLogPushEntity getConversionLogPushEntity);

    //财富转化
    @POST("Finance/SetWolfCoinsToWolfDou")
    Observable<GetCoinsToWolfPullEntity> coinsToBean(@Body GetCoinsToWolfPushEntity getCoinsToWolfPushEntity);


    //获取我的场控
    @POST("Personal/GetMyFildControl")
    Observable<MyFieldControlPullEntity> getMyFieldControl(@Body MyFieldControlPushEntity myFieldControlPushEntity);

    //添加场控
    @POST("Personal/SetFieldControl")
    Observable<WolfUnifiedPullEntity> addFieldControl(@Body AddFieldControlPushEntity addFieldControlPushEntity);

    //删除场控
    @POST("Personal/DeleteFieldControl")
    Observable<WolfUnifiedPullEntity> deleteFieldControl(@Body DeleteFieldControlPushEntity deleteFieldControlPushEntity);

    //搜索场控
    @POST("Personal/SearchMember")
    Observable<SearchFieldControlPullEntity> searchFieldControl(@Body SearchFieldControlPushEntity searchFieldControlPushEntity);

    //搜索主播
    @POST("System/SearchMemberLiveRoom")
    Observable<SearchLiveMemListPullEntity> SearchMemberLiveRoom(@Body SearchLiveMemListPushEntity searchLiveMemPushEntity);

    // 设置证券
    @POST("Securities/SetSecurities")
    Observable<WolfUnifiedPullEntity> setSecurities(@Body SetSecuritiesPushEntity SetSecuritiesPushEntity);

    // 修改证券价格
    @POST("Securities/SetPrice")
    Observable<WolfUnifiedPullEntity> setPrice(@Body SetPricePushEntity setPricePushEntity);

    // 上传职业资质认证材料
    @POST("Auth/SetVocationalQualificationFile")
    Observable<WolfUnifiedPullEntity> setVocationalQualificationFile(@Body SetVocationalQualificationFilePushEntity setVocationalQualificationFilePushEntity);

    /**
     * Posts a RoomOutPushEntity to Live/Room/Out and returns RoomOutPullEntity. The matching entry
     * call is inRoom, further down, which posts to Live/Room/In with its own request and result
     * types.
     */
    @POST("Live/Room/Out")
    Observable<RoomOutPullEntity> outRoom(@Body RoomOutPushEntity roomOutPushEntity);


    //获取其他人的证券
    @POST("Securities/GetHeSecurities")
    Observable<GetHeSecuritiesPullEntity> GetHeSecurities(@Body GetHeSecuritiesPushEntity getHeSecuritiesPushEntity);

    //删除证券
    @POST("Securities/RomoveSecurities")
    Observable<WolfUnifiedPullEntity> romoveSecurities(@Body RomoveSecuritiesPushEntity romoveSecuritiesPushEntity);

    //删除全部证券
    @POST("Securities/RomoveAllSecurities")
    Observable<WolfUnifiedPullEntity> romoveAllSecurities(@Body BlackNamePushEntity blackNamePushEntity);

    /**
     * Posts a StartLivingPushEntity to Live/Room/CreateRoom, despite the method name startLive.
     * This path is separate from Live/Room/PreCreate, which createPre below posts to with a
     * RoomCreatePushEntity and reads as RoomCreatePullEntity.
     */
    @POST("Live/Room/CreateRoom")
    Observable<StartLivingPullEntity> startLive(@Body StartLivingPushEntity startLivingPushEntity);

    /**
     * Posts to Live/Room/Destory, spelled as the path string has it. The body is
     * StopLivingPushEntity and the result is StopLivingPullEntity, neither shared with any other
     * method here.
     */
    @POST("Live/Room/Destory")
    Observable<StopLivingPullEntity> stopLive(@Body StopLivingPushEntity stopLivingPushEntity);

    /**
     * Posts a TicketInPushEntity to Live/Room/TicketIn and returns TicketInPullEntity. Like every
     * method here, it sends nothing until the returned Observable is subscribed.
     */
    @POST("Live/Room/TicketIn")
    Observable<TicketInPullEntity> TicketIn(@Body TicketInPushEntity ticketInPushEntity);

    /**
     * Posts to Live/Room/In and parses the reply into RoomInpullEntity, whose lowercase "pull"
     * differs from the other result class names. Any rename of that class has to be matched in the
     * import and in this declaration.
     */
    @POST("Live/Room/In")
    Observable<RoomInpullEntity> inRoom(@Body RoomInPushEntity roomInPushEntity);

    /**
     * Posts a GetRoomMemberListPushEntity to Live/Room/GetRoomMemberList and returns
     * GetRoomMemberListPullEntity, a type used by no other method here.
     */
    @POST("Live/Room/GetRoomMemberList")
    Observable<GetRoomMemberListPullEntity> GetRoomMemberList(@Body GetRoomMemberListPushEntity getRoomMemberListPushEntity);

    /**
     * Sends the same SaveLivePushEntity body type that saveLive posts to Live/Room/SaveRecord, but
     * to Live/Room/ClickLike, and reads only a BaseBean. A field added to SaveLivePushEntity for
     * one of these calls is therefore serialized into both requests.
     */
    @POST("Live/Room/ClickLike")
    Observable<BaseBean> clickzan(@Body SaveLivePushEntity saveLivePushEntity);

    /**
     * Posts a RePortPushEntity to System/SetSystemReported and reads the reply as BaseBean.
     * BaseBean is the common result type for calls here that need only a generic response, such as
     * clickzan, givegift, forbit, unforbit and exeitout.
     */
    @POST("System/SetSystemReported")
    Observable<BaseBean> report(@Body RePortPushEntity rePortPushEntity);

    /**
     * Posts to Talk/GetHeList and returns GetOtherPictureListPullEntity. The caller's own list is
     * read through Talk/GetMyList instead, by fabulist or myfabulist.
     */
    @POST("Talk/GetHeList")
    Observable<GetOtherPictureListPullEntity> GetOtherPictureList(@Body GetOtherPictureListPushEntity getOtherPictureListPushEntity);

    /**
     * Posts to Live/Room/GetGiftsList using RoomCreatePushEntity, the body type that createPre
     * also sends to Live/Room/PreCreate. Changes to that class therefore alter both the gift-list
     * request and the pre-create request.
     */
    @POST("Live/Room/GetGiftsList")
    Observable<ChatRoomGiftPullEntity> giftlist(@Body RoomCreatePushEntity roomCreatePushEntity);

    /**
     * Posts a GiveGiftPushBean to Live/Room/SendGift and reads a BaseBean. roomaddFollow below
     * writes its path with a leading slash, "/Live/Room/SetFollow". Retrofit resolves such a path
     * from the host root rather than from the base URL's path, unlike addconcern's relative
     * "Live/Room/SetFollow". The two resolve to the same URL only when the base URL has no path
     * beyond the host.
     */
    @POST("Live/Room/SendGift")
    Observable<BaseBean> givegift(@Body GiveGiftPushBean giveGiftPushBean);

    //预创建房间
    @POST("Live/Room/PreCreate")
    Observable<RoomCreatePullEntity> createPre(@Body RoomCreatePushEntity roomCreatePushEntity);

    //解禁
    @POST("Live/Room/GagRemove")
    Observable<BaseBean> unforbit(@Body ForbitChatroomPushBean forbitChatroomPushBean);

    //禁言
    @POST("Live/Room/GagAdd")
    Observable<BaseBean> forbit(@Body ForbitChatroomPushBean forbitChatroomPushBean);

    //踢出房间
    @POST("Live/Room/BlockAdd")
    Observable<BaseBean> exeitout(@Body ForbitChatroomPushBean forbitChatroomPushBean);

    //房间贡献榜关注
    @POST("/Live/Room/SetFollow")
    Observable<DeleteFollowPullEntity> roomaddFollow(@Body RoomFollowFollowPushEntity roomFollowFollowPushEntity);

    // 发送单个红包
    @POST("Redpackets/SendSingRedpackets")
    Observable<SendSingRedpacketsPullEntity> SendSingRedpackets(@Body SendSingRedpacketsPushEntity sendSingRedpacketsPushEntity);

}
