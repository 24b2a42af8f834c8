/*
 * Declares the client's HTTP endpoints as a Retrofit service interface, with one method per server
 * action. Most paths are relative and end in gtaplayers?action=..., so the action is chosen inside
 * the query string and resolved against the Retrofit base URL. GET methods turn their arguments
 * into extra query parameters, while POST methods marked FormUrlEncoded send them as form fields
 * in the body. Multipart methods take prebuilt parts, and a few methods take the whole URL at call
 * time. Each method returns an RxJava 1 Observable, which the call adapter of the implementing
 * Retrofit instance runs as a request when subscribed. The interface holds no state of its own.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AllChatRecord;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.BatchSendResult;
import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.ChannelResponse;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.CreditScoreApi;
import com.eltevio.dgc.entity.CreditScoreInfoApi;
import com.eltevio.dgc.entity.CustomChannelClass;
import com.eltevio.dgc.entity.FriendRequestList;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.ManageApi;
import com.eltevio.dgc.entity.OfficialChannelClass;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.entity.SearchFriendApi;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AddFriendApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.GetOneAppSetting;
import com.eltevio.dgc.entity.api.GroupUnreadMsgApi;
import com.eltevio.dgc.entity.api.GroupUsersApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.MemberSearch;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PmApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SearchApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.ShareAppResponse;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;
import com.eltevio.dgc.entity.channel.ChannelPermissionApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime and checks each method's annotations when that
 * method is first parsed. A bad combination throws IllegalArgumentException at that point;
 * examples are a Field without FormUrlEncoded, or a form method with no Field at all. Paging keys
 * are not uniform across the actions. Most use begin and plen, the friend lists use begin and len,
 * and the acts and hot-post listings use index and size, so each method must keep the keys its
 * action reads.
 */
public interface OpencomApi {

    /**
     * Sends a single opaque key as the only form field. registerByKey posts the same field to a
     * different action, and both replies are parsed into LoginAutoApi, so that type has to cover
     * the fields of both responses.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=c/login_app_comm2")
    Observable<LoginAutoApi> loginByKey(@Field("key") String key);

    @FormUrlEncoded
    @POST("gtaplayers?action=c/regist_auto_new")
    Observable<LoginAutoApi> registerByKey(@Field("key") String key);

    /**
     * The form keys differ from the parameter names: the old password goes under pwd, the new one
     * under new_pwd and the user id under phone_uid. Retrofit skips a Field whose value is null,
     * so a null argument drops that key from the body rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=c/mod_user_pwd")
    Observable<ResultApi> changeUserPassword(@Field("pwd") String originalPassword,
                                       @Field("new_pwd") String newPassword,
                                       @Field("phone_uid") String userId);

    /**
     * Unlike changeUserPassword, no old password is sent. The phone number and sms_code take its
     * place alongside the new password, and isSelf and appKind are passed through as plain text.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=c/reback_user_pwd")
    Observable<ResultApi> resetUserPassword(@Field("phone") String phone,
                                      @Field("is_self") String isSelf,
                                      @Field("new_pwd") String newPassword,
                                      @Field("app_kind") String appKind,
                                      @Field("sms_code") String smsCode);

    /**
     * The path already carries ?action=..., so Retrofit appends the two Query values with &. For
     * example, userId 42 and detailLevel 1 give
     * gtaplayers?action=c/get_user_info&phone_uid=42&all_info=1, relative to the base URL.
     */
    @GET("gtaplayers?action=c/get_user_info")
    Observable<LoginAutoApi> fetchUserInfo(@Query("phone_uid") String userId,
                                     @Query("all_info") String detailLevel);

    /**
     * The whole contact list travels as one string under the list key, so the caller serialises it
     * before calling. Retrofit only form-encodes that string, so a long list produces an equally
     * long request body.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=c/telephony_import")
    Observable<ResultApi> importContacts(@Field("uid") String userId,
                                   @Field("app_kind") String appKind,
                                   @Field("list") String contacts);

    /**
     * page is sent as begin and pageSize as plen. Whether begin counts pages or items is decided
     * by the server, since the value is passed through unchanged.
     */
    @GET("gtaplayers?action=sns/user_msgs")
    Observable<ChatMsgApi> fetchUserMessages(@Query("uid") String userId,
                                       @Query("begin") int page,
                                       @Query("plen") int pageSize);

    /**
     * Even though it only reads status, this is a form POST. Its key is app rather than the
     * app_kind that most other methods here use.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=comm/user_status_all")
    Observable<DynamicMsgApi> fetchUserStatus(@Field("app") String app,
                                        @Field("uid") String userId);

    /**
     * One of six TrendsInfo feeds: source, my, user, reply-alert, praise-alert and friend feeds.
     * All six send the same uid, begin and plen query values and differ only in action, so
     * TrendsInfo must parse every one of their responses.
     */
    @GET("gtaplayers?action=c/user_feeds_src")
    Observable<TrendsInfo> fetchSourceFeeds(@Query("uid") String userId,
                                      @Query("begin") int page,
                                      @Query("plen") int pageSize);

    /**
     * Location is sent as three strings: gps_lng, gps_lat and addr. Passing null for any of them
     * omits that key from the form body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=lbbs/new_reply_plus")
    Observable<ResultApi> replyToPost(@Field("post_id") String postId,
                                @Field("content") String content,
                                @Field("uid") String userId,
                                @Field("gps_lng") String longitude,
                                @Field("gps_lat") String latitude,
                                @Field("addr") String address);

    /**
     * op and actKind are ints and are encoded as decimal text in the form body. fetchBbsActs reads
     * under the same op key but passes act_kind as a String.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String postId,
                                 @Field("uid") String userId,
                                 @Field("op") int operation,
                                 @Field("act_kind") int actKind);

    /**
     * The Part annotation has no name here, because Retrofit rejects a name for a
     * MultipartBody.Part parameter. The part passed in must therefore already carry its form name
     * and filename, as one built with MultipartBody.Part.createFormData does.
     */
    @Multipart
    @POST("gtaplayers?action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartBody.Part audioFile);

    /**
     * Sends the page size under len, not plen. fetchUnknownFriends (action unkown_friends) and
     * fetchNetFriends use the same uid, begin and len shape and the same AddressBookApi response
     * type.
     */
    @GET("gtaplayers?action=sns/good_friends")
    Observable<AddressBookApi> fetchGoodFriends(@Query("uid") String userId,
                                          @Query("begin") int page,
                                          @Query("len") int pageSize);

    @GET("gtaplayers?action=sns/unkown_friends")
    Observable<AddressBookApi> fetchUnknownFriends(@Query("uid") String userId,
                                             @Query("begin") int page,
                                             @Query("len") int pageSize);

    /**
     * The only feed here that adds app_kind next to uid. It still pages with begin and plen.
     */
    @GET("gtaplayers?action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> fetchSystemInfoList(@Query("uid") String userId,
                                            @Query("app_kind") String appKind,
                                            @Query("begin") int page,
                                            @Query("plen") int pageSize);

    @FormUrlEncoded
    @POST("gtaplayers?action=sns/save_tx_imgid")
    Observable<ResultApi> saveImageId(@Field("uid") String userId,
                                @Field("img_id") String imageId);

    /**
     * Both udid and safeMd5 travel in the URL as query values, not in a body. The reply is parsed
     * into SessionIdApi.
     */
    @GET("gtaplayers?action=comm/get_udid_session")
    Observable<SessionIdApi> fetchUdidSession(@Query("udid") String udid,
                                        @Query("safe_md5") String safeMd5);

    /**
     * Eleven device identifiers and versions are sent as form fields. Several keys do not follow
     * the parameter names: appKind goes as ibg_kind, osVersion as ibg_ver, manufacturer as m and
     * clientVersion as moudle. Renaming a parameter changes nothing on the wire, but editing a
     * Field string changes what the server receives.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=comm/get_udid_info")
    Observable<UDIDInfoApi> reportDeviceInfo(@Field("ibg_kind") String appKind,
                                       @Field("imei") String imei,
                                       @Field("imsi") String imsi,
                                       @Field("serial_num") String serialNumber,
                                       @Field("android_id") String androidId,
                                       @Field("mac") String mac,
                                       @Field("ibg_ver") int osVersion,
                                       @Field("m") String manufacturer,
                                       @Field("model") String model,
                                       @Field("sdk_ver") String sdkVersion,
                                       @Field("moudle") String clientVersion);

    /**
     * userId is sent as uid and targetUserId as to_uid. The location strings go as query values
     * along with them.
     */
    @GET("gtaplayers?action=sns/get_user_info_xq")
    Observable<PersonalMainApi> fetchUserProfile(@Query("uid") String userId,
                                           @Query("to_uid") String targetUserId,
                                           @Query("gps_lng") String longitude,
                                           @Query("gps_lat") String latitude,
                                           @Query("addr") String address);

    /**
     * Shares the query shape and TrendsInfo type with fetchSourceFeeds. Only the action differs.
     */
    @GET("gtaplayers?action=c/user_feeds_me")
    Observable<TrendsInfo> fetchMyFeeds(@Query("uid") String userId,
                                  @Query("begin") int page,
                                  @Query("plen") int pageSize);

    @GET("gtaplayers?action=c/user_feeds_sec")
    Observable<TrendsInfo> fetchUserFeeds(@Query("uid") String userId,
                                    @Query("begin") int page,
                                    @Query("plen") int pageSize);

    @GET("gtaplayers?action=c/user_reply_aware")
    Observable<TrendsInfo> fetchReplyAlerts(@Query("uid") String userId,
                                      @Query("begin") int page,
                                      @Query("plen") int pageSize);

    @GET("gtaplayers?action=c/user_praise_aware")
    Observable<TrendsInfo> fetchPraiseAlerts(@Query("uid") String userId,
                                       @Query("begin") int page,
                                       @Query("plen") int pageSize);

    @GET("gtaplayers?action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> fetchFriendFeeds(@Query("uid") String userId,
                                      @Query("begin") int page,
                                      @Query("plen") int pageSize);

    /**
     * needFlag is a boolean and is encoded as the text true or false. needImgs and needWhs are
     * Strings passed through unchanged. The same three keys recur in most of the
     * PostsCollectionApi listings below, though their Java types vary between methods.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> fetchHotBbsPosts(@Field("id") String sectionId,
                                              @Field("begin") int page,
                                              @Field("plen") int pageSize,
                                              @Field("need_imgs") String needImgs,
                                              @Field("need_flag") boolean needFlag,
                                              @Field("need_whs") String needWhs);

    /**
     * Sends the same eight query values as fetchHotPostsV2, with only the action differing. day is
     * an int, while flag is a String.
     */
    @GET("gtaplayers?action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> fetchNewPostsAction(@Query("app_kind") String appKind,
                                                 @Query("day") int day,
                                                 @Query("flag") String flag,
                                                 @Query("begin") int page,
                                                 @Query("plen") int pageSize,
                                                 @Query("need_imgs") String needImgs,
                                                 @Query("need_flag") boolean needFlag,
                                                 @Query("need_whs") String needWhs);

    @GET("gtaplayers?action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> fetchHotPostsV2(@Query("app_kind") String appKind,
                                             @Query("day") int day,
                                             @Query("flag") String flag,
                                             @Query("begin") int page,
                                             @Query("plen") int pageSize,
                                             @Query("need_imgs") String needImgs,
                                             @Query("need_flag") boolean needFlag,
                                             @Query("need_whs") String needWhs);

    @GET("gtaplayers?action=app/app_shequn_page")
    Observable<CommunityPageApi> fetchCommunityPage(@Query("app_kind") String appKind);

    /**
     * Community members are listed with begin and plen. searchCommunities takes the same paging in
     * the form body instead of the URL.
     */
    @GET("gtaplayers?action=app/app_shequn_list")
    Observable<MemberTab> fetchCommunityList(@Query("app_kind") String appKind,
                                       @Query("begin") int page,
                                       @Query("plen") int pageSize);

    /**
     * The keyword goes in the form body under search. Retrofit form-encodes Field values, so the
     * caller does not escape spaces or non-ASCII characters itself.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=app/app_shequn_search")
    Observable<MemberSearch> searchCommunities(@Field("app_kind") String appKind,
                                         @Field("search") String keyword,
                                         @Field("begin") int page,
                                         @Field("plen") int pageSize);

    /**
     * Only title and ibg_kind are sent, and no paging values are passed.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=app/app_search")
    Observable<SearchApi> searchApps(@Field("ibg_kind") String appKind,
                               @Field("title") String title);

    /**
     * Mirror of removeAppManager. Both send userId under uid and managerId under m_uid, and only
     * the action differs.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=app/app_set_manager")
    Observable<ResultApi> setAppManager(@Field("app_kind") String appKind,
                                  @Field("uid") String userId,
                                  @Field("m_uid") String managerId);

    @FormUrlEncoded
    @POST("gtaplayers?action=app/app_del_manager")
    Observable<ResultApi> removeAppManager(@Field("app_kind") String appKind,
                                     @Field("uid") String userId,
                                     @Field("m_uid") String managerId);

    /**
     * disableTime is a long sent as decimal text, and its unit is not fixed by this interface.
     * cancelUserShutUp sends the same app_kind, app_uid and uid keys without the time, name and
     * message.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=app/app_user_shutup")
    Observable<ResultApi> shutUpUser(@Field("app_kind") String appKind,
                               @Field("app_uid") String appUserId,
                               @Field("uid") String userId,
                               @Field("user_name") String userName,
                               @Field("disable_time") long disableTime,
                               @Field("msg") String msg);

    @FormUrlEncoded
    @POST("gtaplayers?action=app/app_shutup_cancel")
    Observable<ResultApi> cancelUserShutUp(@Field("app_kind") String appKind,
                                     @Field("app_uid") String appUserId,
                                     @Field("uid") String userId);

    /**
     * A POST whose only field is app_kind. Its reply is parsed into ManageApi.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=c/app_user_manage")
    Observable<ManageApi> fetchAppUsers(@Field("app_kind") String appKind);

    /**
     * Sends eight form fields. A null argument is left out of the body entirely, so callers choose
     * between sending an empty string and omitting the key. queryCard reads the card back with
     * only uid.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=circle/save_card")
    Observable<ResultApi> saveCard(@Field("uid") String userId,
                             @Field("name") String name,
                             @Field("qq") String qq,
                             @Field("weixin") String weixin,
                             @Field("phone") String phone,
                             @Field("email") String email,
                             @Field("home_addr") String homeAddress,
                             @Field("desc") String description);

    @FormUrlEncoded
    @POST("gtaplayers?action=circle/query_card")
    Observable<CardApi> queryCard(@Field("uid") String userId);

    /**
     * The username goes under user and the password under pwd. imei, mac and app_kind go alongside
     * them, and the reply uses the same LoginAutoApi type as loginByKey.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String username,
                                    @Field("pwd") String password,
                                    @Field("app_kind") String appKind,
                                    @Field("imei") String imei,
                                    @Field("mac") String mac);

    /**
     * verificationCode is sent under code and userId under phone_uid. The phone and name fields
     * sit next to them in the same form body.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=c/mod_user_info")
    Observable<ResultApi> modifyUserInfo(@Field("phone") String phone,
                                   @Field("name") String name,
                                   @Field("phone_uid") String userId,
                                   @Field("code") String verificationCode,
                                   @Field("app_kind") String appKind);

    /**
     * Sends a single opaque key together with uid and app_kind. The new phone number does not
     * appear as a field of its own.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=c/user_phone_mod")
    Observable<ResultApi> modifyUserPhone(@Field("key") String key,
                                    @Field("uid") String userId,
                                    @Field("app_kind") String appKind);

    /**
     * userId is sent under the key user, not uid, which matches the key loginWebsite uses for its
     * username.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=c/verification_pwd")
    Observable<ResultApi> verifyPassword(@Field("app_kind") String appKind,
                                   @Field("user") String userId,
                                   @Field("pwd") String password);

    @FormUrlEncoded
    @POST("gtaplayers?action=c/is_registed")
    Observable<ResultApi> checkPhoneRegistered(@Field("phone") String phone,
                                         @Field("app_kind") String appKind);

    /**
     * Parameter names and keys diverge here: userName is sent as subject, imText as content,
     * fromUid as uid and toUid as to_uid. Retrofit does not care that POST is written before
     * FormUrlEncoded.
     */
    @POST("gtaplayers?action=im_push/post_im_push")
    @FormUrlEncoded
    Observable<ResultApi> pushImMessage(@Field("post_id") String postId,
                                  @Field("subject") String userName,
                                  @Field("content") String imText,
                                  @Field("app_kind") String appKind,
                                  @Field("uid") String fromUid,
                                  @Field("to_uid") String toUid);

    @POST("gtaplayers?action=im_push/app_push_count")
    @FormUrlEncoded
    Observable<PushCountApi> fetchPushCount(@Field("app_kind") String appKind);


    /**
     * Reads all settings by query string. fetchAppSetting reads one setting by setting_key, and
     * saveAppSettings writes back a single kv string that the caller encodes itself.
     */
    @GET("gtaplayers?action=app/get_app_settings")
    Observable<GetAppSettingsApi> fetchAppSettings(@Query("app_kind") String appKind,
                                             @Query("is_app") String isApp,
                                             @Query("imei") String imei);

    @POST("gtaplayers?action=app/get_app_setting_key")
    @FormUrlEncoded
    Observable<GetOneAppSetting> fetchAppSetting(@Field("app_kind") String appKind,
                                          @Field("setting_key") String settingKey);

    @POST("gtaplayers?action=app/save_app_settings")
    @FormUrlEncoded
    Observable<ResultApi> saveAppSettings(@Field("app_kind") String appKind,
                                    @Field("s_udid") String udid,
                                    @Field("kv") String keyValue);

    /**
     * Shares AuthInfoApi with fetchAuthPosts, which additionally sends uid. Both page with begin
     * and plen.
     */
    @GET("gtaplayers?action=lbbs/bbs_auth_notice_post")
    Observable<AuthInfoApi> fetchAuthNoticePosts(@Query("id") String sectionId,
                                           @Query("app_kind") String appKind,
                                           @Query("begin") int page,
                                           @Query("plen") int pageSize);

    /**
     * recipientIds goes under uid and the sender under phone_uid. The ext values use xid, xlen and
     * xkind, the same keys as sendMsg and sendGroupMsg. Here xlen is an int, while those methods
     * use a long.
     */
    @POST("gtaplayers?action=app/send_msg")
    @FormUrlEncoded
    Observable<BatchSendResult> sendAppMessage(@Field("msg") String msg,
                                         @Field("xid") String extXid,
                                         @Field("xlen") int extXlen,
                                         @Field("xkind") String extXkind,
                                         @Field("phone_uid") String phoneUid,
                                         @Field("uid") String recipientIds);

    /**
     * isAppReq is passed as text under is_app_req. The reply is parsed only as a generic
     * ResultApi.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=cbm/get_app_cb_info")
    Observable<ResultApi> fetchAppCallbackInfo(@Field("phone_uid") String phoneUid,
                                         @Field("app_kind") String appKind,
                                         @Field("is_app_req") String isAppReq
    );

    /**
     * shieldType is sent as a string under the key type, next to uid and to_uid.
     */
    @POST("gtaplayers?action=app/user_shielded")
    @FormUrlEncoded
    Observable<ResultApi> setUserShielded(@Field("app_kind") String appKind,
                                    @Field("uid") String userId,
                                    @Field("to_uid") String targetUserId,
                                    @Field("type") String shieldType);

    @GET("gtaplayers?action=sns/net_friends")
    Observable<AddressBookApi> fetchNetFriends(@Query("uid") String userId,
                                         @Query("begin") int page,
                                         @Query("len") int pageSize);

    /**
     * SectionMemsApi also parses fetchVisitors, fetchSectionVisitors, fetchSectionMembers and
     * searchUsersPaged. Changing its fields affects all five calls.
     */
    @GET("gtaplayers?action=lbbs/post_visitors")
    Observable<SectionMemsApi> fetchPostVisitors(@Query("post_id") String postId,
                                          @Query("gps_lng") String longitude,
                                          @Query("gps_lat") String latitude,
                                          @Query("addr") String address,
                                          @Query("begin") int page,
                                          @Query("plen") int pageSize);

    /**
     * Sends uid and app_kind with paging values only. No coordinates are part of this request.
     */
    @GET("gtaplayers?action=c/nearby_users")
    Observable<NearUsersApi> fetchNearbyUsers(@Query("uid") String userId,
                                        @Query("app_kind") String appKind,
                                        @Query("begin") int page,
                                        @Query("plen") int pageSize);

    @GET("gtaplayers?action=sns/get_visitors")
    Observable<SectionMemsApi> fetchVisitors(@Query("to_uid") String targetUserId,
                                      @Query("gps_lng") String longitude,
                                      @Query("gps_lat") String latitude,
                                      @Query("addr") String address,
                                      @Query("begin") int page,
                                      @Query("plen") int pageSize);

    /**
     * Calls the same action as fetchCustomChannelDetail but with no query values, and parses into
     * CustomChannelClass instead of ChannelDetail. A change in either response shape has to be
     * checked against both types.
     */
    @GET("gtaplayers?action=pindao/pindao_class_api")
    Observable<CustomChannelClass> fetchCustomChannelClasses();

    /**
     * Posts to the same sns/search_users action as searchUsers. This variant sends no app_kind and
     * parses into SectionMemsApi, while searchUsers adds app_kind and parses into SearchFriendApi.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sns/search_users")
    Observable<SectionMemsApi> searchUsersPaged(@Field("key") String keyword,
                                          @Field("begin") int page,
                                          @Field("len") int pageSize);

    /**
     * flagType is an int sent as flag. getMkfReq answers a pending request by mf_id, with an int
     * check value.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sns/make_friend_req")
    Observable<MakeFriendsApi> sendFriendRequest(@Field("uid") String userId,
                                           @Field("to_uid") String targetUserId,
                                           @Field("flag") int flagType);

    /**
     * Uses the same sms/send_c_sms action as getMessage, which adds a from field and parses into
     * WithdrawSMSCodeApi. secretKey is forwarded as given under s_secret_key.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sms/send_c_sms")
    Observable<ResultApi> sendVerificationSms(@Field("phone") String phone,
                                        @Field("ibg_kind") String appKind,
                                        @Field("type") String smsType,
                                        @Field("s_secret_key") String secretKey);

    /**
     * The only field is one prepared key string. Everything else the send_c_sms2 action needs has
     * to be inside that string.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sms/send_c_sms2")
    Observable<ResultApi> sendSmsCode(@Field("key") String encryptedData);

    /**
     * Pages with begin and len, like the friend lists, rather than plen.
     */
    @GET("gtaplayers?action=sns/get_mkf_reqs")
    Observable<FriendRequestList> fetchFriendRequests(@Query("uid") String userId,
                                                @Query("begin") int page,
                                                @Query("len") int pageSize);

    /**
     * Reads credit for one uid into CreditScoreInfoApi. sns_get_user_mission posts the same single
     * uid field but parses into CreditScoreApi.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sns/get_user_credit")
    Observable<CreditScoreInfoApi> fetchCreditScore(@Field("uid") String userId);

    /**
     * fromUid goes under uid and toUid under to_uid. getUsersMsg reads a conversation with a POST
     * that uses from_uid instead.
     */
    @GET("gtaplayers?action=sns/get_msgs")
    Observable<ChatRecord> fetchMessages(@Query("uid") String fromUid,
                                   @Query("to_uid") String toUid,
                                   @Query("begin") int page,
                                   @Query("plen") int pageSize);

    @FormUrlEncoded
    @POST("gtaplayers?action=sns/search_users")
    Observable<SearchFriendApi> searchUsers(@Field("key") String keyword,
                                      @Field("begin") int page,
                                      @Field("len") int pageSize,
                                      @Field("app_kind") String appKind);

    /**
     * Looks members up by kind_id rather than by a user id. Paging uses begin and plen.
     */
    @GET("gtaplayers?action=sns/group_users")
    Observable<GroupUsersApi> fetchGroupUsers(@Query("kind_id") String kindId,
                                        @Query("begin") int page,
                                        @Query("plen") int pageSize);

    /**
     * version is sent as the int field ver. uploadChannelResult saves a list back to
     * pindao/save_user_pindaolist.
     */
    @POST("gtaplayers?action=pindao/user_pindaolist")
    @FormUrlEncoded
    Observable<CloudPinDaoApi> fetchUserChannelList(@Field("uid") String userId,
                                              @Field("ver") int version);

    @FormUrlEncoded
    @POST("gtaplayers?action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> fetchUserChannelListV2(@Field("uid") String userId);

    @FormUrlEncoded
    @POST("gtaplayers?action=pindao/get_interest_kind")
    Observable<SectionNewsApi> fetchInterestKinds(@Field("app_kind") String appKind);

    /**
     * The caller's id goes under phone_uid and the target user under uid, the reverse of how uid
     * is used in most other methods. deleteChannelManager sends the same three keys.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=pindao/pd_manager_set")
    Observable<ResultApi> setChannelManager(@Field("phone_uid") String userId,
                                      @Field("uid") String targetUserId,
                                      @Field("kind_id") String channelId);

    /**
     * op and classId choose what this action returns. The same action with no values is parsed as
     * CustomChannelClass in fetchCustomChannelClasses.
     */
    @GET("gtaplayers?action=pindao/pindao_class_api")
    Observable<ChannelDetail> fetchCustomChannelDetail(@Query("begin") int page,
                                                 @Query("plen") int pageSize,
                                                 @Query("op") String operation,
                                                 @Query("class_id") String classId);

    @FormUrlEncoded
    @POST("gtaplayers?action=sns/del_friend")
    Observable<ResultApi> deleteFriend(@Field("uid") String userId,
                                 @Field("to_uid") String targetUserId);

    /**
     * getPindaoApi calls this action with no query values and parses into OfficialChannelClass
     * instead of ChannelDetail.
     */
    @GET("gtaplayers?action=pindao/pindao_api")
    Observable<ChannelDetail> fetchChannelDetail(@Query("begin") int page,
                                           @Query("plen") int pageSize,
                                           @Query("op") String operation,
                                           @Query("k_status") String kStatus);

    @FormUrlEncoded
    @POST("gtaplayers?action=pindao/pd_manager_del")
    Observable<ResultApi> deleteChannelManager(@Field("phone_uid") String userId,
                                         @Field("uid") String targetUserId,
                                         @Field("kind_id") String channelId);

    /**
     * fetchChannelSortInfo calls the same action with kind instead of show and all, and parses
     * into SectionNewsApi rather than ChannelResponse.
     */
    @GET("gtaplayers?action=pindao/pindao_sort_info")
    Observable<ChannelResponse> fetchChannelSortResponse(@Query("app_kind") String appKind,
                                                   @Query("show") String show,
                                                   @Query("all") String all);

    @GET("gtaplayers?action=pindao/pindao_sort_info")
    Observable<SectionNewsApi> fetchChannelSortInfo(@Query("app_kind") String appKind,
                                              @Query("kind") String kind);

    @GET("gtaplayers?action=app/app_main_img_post")
    Observable<HomeImgsApi> fetchHomeImages(@Query("s_ibg_kind") String appKind);

    @GET("gtaplayers?action=app/app_link_list")
    Observable<DiscoverApi> fetchAppLinks(@Query("app_kind") String appKind);

    /**
     * Sends only the section id and paging values, and no location.
     */
    @GET("gtaplayers?action=lbbs/around_bbs_post")
    Observable<PostsCollectionApi> fetchAroundPosts(@Query("id") String sectionId,
                                              @Query("begin") int page,
                                              @Query("plen") int pageSize);

    @GET("gtaplayers?action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> fetchSectionVisitors(@Query("id") String sectionId,
                                             @Query("gps_lng") String longitude,
                                             @Query("gps_lat") String latitude,
                                             @Query("addr") String address,
                                             @Query("begin") int page,
                                             @Query("plen") int pageSize);

    /**
     * Searches by the keyword under key and pages in the form body. searchKinds sends its keyword
     * under title to a different action.
     */
    @POST("gtaplayers?action=lbbs/bbs_kinds_query2")
    @FormUrlEncoded
    Observable<PinDaoListApi> searchBbsKinds(@Field("key") String keyword,
                                       @Field("app_kind") String appKind,
                                       @Field("begin") int page,
                                       @Field("plen") int pageSize);

    @GET("gtaplayers?action=lbbs/bbs_auth_posts")
    Observable<AuthInfoApi> fetchAuthPosts(@Query("uid") String userId,
                                     @Query("app_kind") String appKind,
                                     @Query("id") String sectionId,
                                     @Query("begin") int page,
                                     @Query("plen") int pageSize);

    /**
     * The only method here that uses the op and act_kind query pair together with index and size
     * paging. actKind is a String here but an int in deleteBbsAct.
     */
    @GET("gtaplayers?action=lbbs/bbs_acts")
    Observable<ActsApi> fetchBbsActs(@Query("uid") String userId,
                               @Query("op") int operation,
                               @Query("act_kind") String actKind,
                               @Query("index") int page,
                               @Query("size") int pageSize);

    /**
     * A form POST carrying coordinates without addr. Most location-aware reads here also send
     * addr.
     */
    @POST("gtaplayers?action=lbbs/bbs_info")
    @FormUrlEncoded
    Observable<SectionMainApi> fetchSectionInfo(@Field("id") String sectionId,
                                          @Field("uid") String userId,
                                          @Field("gps_lng") String longitude,
                                          @Field("gps_lat") String latitude);

    @GET("gtaplayers?action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> fetchSectionMembers(@Query("id") String sectionId,
                                             @Query("gps_lng") String longitude,
                                             @Query("gps_lat") String latitude,
                                             @Query("addr") String address,
                                             @Query("begin") int page,
                                             @Query("plen") int pageSize);

    @GET("gtaplayers?action=lbbs/follow_kind_list2")
    Observable<SectionNewsApi> fetchFollowedKinds(@Query("uid") String userId);

    /**
     * Sends need_imgs only, without need_flag or need_whs. The paging and location keys match the
     * visitor lists.
     */
    @GET("gtaplayers?action=lbbs/user_posts")
    Observable<PostsCollectionApi> fetchUserPosts(@Query("uid") String userId,
                                            @Query("gps_lng") String longitude,
                                            @Query("gps_lat") String latitude,
                                            @Query("addr") String address,
                                            @Query("begin") int page,
                                            @Query("plen") int pageSize,
                                            @Query("need_imgs") String needImgs);

    /**
     * fetchHotPostImages and fetchHotAndGoodPosts have the same signature and differ only in
     * action. All three send needFlag as true or false text.
     */
    @GET("gtaplayers?action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> fetchNewPostImages(@Query("id") String sectionId,
                                                @Query("begin") int page,
                                                @Query("plen") int pageSize,
                                                @Query("need_imgs") String needImgs,
                                                @Query("need_flag") boolean needFlag,
                                                @Query("need_whs") String needWhs);

    @GET("gtaplayers?action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> fetchHotPostImages(@Query("id") String sectionId,
                                                @Query("begin") int page,
                                                @Query("plen") int pageSize,
                                                @Query("need_imgs") String needImgs,
                                                @Query("need_flag") boolean needFlag,
                                                @Query("need_whs") String needWhs);

    @GET("gtaplayers?action=lbbs/hot_and_good_bbs_posts")
    Observable<PostsCollectionApi> fetchHotAndGoodPosts(@Query("id") String sectionId,
                                                  @Query("begin") int page,
                                                  @Query("plen") int pageSize,
                                                  @Query("need_imgs") String needImgs,
                                                  @Query("need_flag") boolean needFlag,
                                                  @Query("need_whs") String needWhs);

    /**
     * lbbs/new_class_api is also called by fetchChannelClassList as a form POST with op and
     * app_kind. The two calls parse into different types.
     */
    @GET("gtaplayers?action=lbbs/new_class_api")
    Observable<PinDaoListApi> fetchChannelClasses(@Query("op") String operation,
                                            @Query("class_id") String classId,
                                            @Query("begin") int page,
                                            @Query("plen") int pageSize);

    /**
     * getNewBbsPosts posts the same six fields to lbbs/new_bbs_posts, without the 2 suffix.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> fetchNewPostsV2(@Field("id") String sectionId,
                                             @Field("begin") int page,
                                             @Field("plen") int pageSize,
                                             @Field("need_imgs") String needImgs,
                                             @Field("need_flag") boolean needFlag,
                                             @Field("need_whs") String needWhs);

    @FormUrlEncoded
    @POST("gtaplayers?action=lbbs/new_class_api")
    Observable<ChannelClassListApi> fetchChannelClassList(@Field("op") String operation,
                                                    @Field("app_kind") String appKind);

    /**
     * reason and authStatus are passed as text. authStatus is a String, so the caller chooses its
     * exact encoding.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=lbbs/auth_post")
    Observable<ResultApi> authorizePost(@Field("post_id") String postId,
                                  @Field("app_kind") String appKind,
                                  @Field("uid") String userId,
                                  @Field("reason") String reason,
                                  @Field("auth_status") String authStatus);

    /**
     * The key is sent with app_kind and uid, and the reply is parsed into ImHostInfoApi.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=app/get_im_host")
    Observable<ImHostInfoApi> fetchImHost(@Field("key") String key,
                                    @Field("app_kind") String appKind,
                                    @Field("uid") String userId);

    /**
     * sortOrder is sent under the key desc, so its value rather than the key's presence carries
     * the order.
     */
    @GET("gtaplayers?action=sns/group_msgs")
    Observable<ChatRecord> fetchGroupMessages(@Query("kind_id") String kindId,
                                        @Query("begin") int page,
                                        @Query("plen") int pageSize,
                                        @Query("desc") String sortOrder);

    /**
     * POST with no path: the URL comes from the Url parameter on each call, and a relative value
     * is resolved against the base URL. Retrofit sends an empty body here. With Streaming, the
     * body is handed over without being read into memory first, so the subscriber reads the
     * ResponseBody as network I/O and must close it.
     */
    @POST
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * The keyword goes under title. searchPosts uses the same four keys against lbbs/post_search2
     * and parses into PostsSearchListApi.
     */
    @POST("gtaplayers?action=lbbs/kind_search")
    @FormUrlEncoded
    Observable<KindsSearchListApi> searchKinds(@Field("title") String keyword,
                                        @Field("app_kind") String appKind,
                                        @Field("begin") int page,
                                        @Field("plen") int pageSize);

    @FormUrlEncoded
    @POST("gtaplayers?action=lbbs/post_search2")
    Observable<PostsSearchListApi> searchPosts(@Field("title") String keyword,
                                         @Field("app_kind") String appKind,
                                         @Field("begin") int page,
                                         @Field("plen") int pageSize);

    /**
     * The app kind is sent under s_ibg_kind, the same key fetchHomeImages uses as a query value.
     */
    @POST("gtaplayers?action=pindao/get_tj_huashuo_pd")
    @FormUrlEncoded
    Observable<NativePinDaoListApi> getNativePindaoList(@Field("s_ibg_kind") String appKind);

    /**
     * Unlike the other post listings, all three image flags are booleans, sent as true or false.
     * The keys are need_img and need_imgs side by side, and paging uses index and size.
     */
    @GET("gtaplayers?action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> fetchHotPosts(@Query("ibg_kind") String appKind,
                                           @Query("need_img") boolean needImg,
                                           @Query("need_imgs") boolean needImgs,
                                           @Query("need_whs") boolean needWhs,
                                           @Query("index") int page,
                                           @Query("size") int pageSize);

    /**
     * Shares its action with sendVerificationSms and adds a from field. The reply is parsed into
     * WithdrawSMSCodeApi.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sms/send_c_sms")
    Observable<WithdrawSMSCodeApi> getMessage(@Field("phone") String phone, @Field("ibg_kind") String ibgKind,
                                       @Field("type") String type, @Field("s_secret_key") String s_secret_key,
                                       @Field("from") String from);

    /**
     * The full URL is passed on each call. A form method needs at least one Field, and ver is the
     * only one here.
     */
    @FormUrlEncoded
    @POST()
    Observable<TipsApi> getTips(@Url String url, @Field("ver") String ver);

    /**
     * Posts a single data field to any URL given and parses whatever comes back as
     * WithdrawSMSCodeApi. The target endpoint must reply in that shape.
     */
    @FormUrlEncoded
    @POST
    Observable<WithdrawSMSCodeApi> getPostData(@Url String url,
                                        @Field("data") String data);



    /**
     * Pages with index and size like fetchHotPosts, but sends need_imgs and need_whs as Strings.
     */
    @GET("gtaplayers?action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Query("ibg_kind") String appKind,
                            @Query("index") int page,
                            @Query("size") int pageSize,
                            @Query("need_imgs") String needImgs,
                            @Query("need_whs") String need_whs);

    // Absolute URL: this endpoint is served by a different host than the base URL.
    @FormUrlEncoded
    @POST("http://cf.service.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind, @Field("currency_type") String currency_type);

    /**
     * tag is an int. needFlag goes as true or false, and the section id is sent under kind_id
     * rather than id.
     */
    @GET("gtaplayers?action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getBbsTagPost2(@Query("app_kind") String app_kind, @Query("kind_id") String sectionId,
                                           @Query("tag") int tag, @Query("begin") int page,
                                           @Query("plen") int pageSize, @Query("need_flag") boolean needFlag);

    /**
     * The uid is the only form field, and the reply is parsed into PmApi.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=c/user_pm")
    Observable<PmApi> getUserPM(@Field("uid") String uid);


    /**
     * versionList is sent under list as one string prepared by the caller. The reply is parsed
     * into UploadChannelResultApi.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> uploadChannelResult(@Field("uid") String userId,
                                                 @Field("list") String versionList);


    /**
     * kind_id is an int here, while joinGroup and the channel manager calls send kind_id as a
     * String.
     */
    @GET("gtaplayers?action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthPindaoInfo(@Query("uid") String uid, @Query("begin") int begin,
                                             @Query("plen") int plen, @Query("act") String act,
                                             @Query("kind_id") int kind_id);

    /**
     * Same six form fields as fetchNewPostsV2, sent to the unsuffixed lbbs/new_bbs_posts action.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewBbsPosts(@Field("id") String sectionId, @Field("begin") int begin,
                                           @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                           @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * Sends eleven query values. addr is declared last but is appended like the rest, so argument
     * order matters only for the Java call and not for the URL.
     */
    @GET("gtaplayers?action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> fetchNewImagePosts(@Query("app_kind") String appKind, @Query("day") int day,
                                               @Query("flag") String flag, @Query("gps_lng") String longitude,
                                               @Query("gps_lat") String latitude, @Query("begin") int page,
                                               @Query("plen") int pageSize, @Query("need_imgs") String needImgs,
                                               @Query("need_flag") boolean needFlag, @Query("need_whs") String needWhs,
                                               @Query("addr") String address);

    /**
     * The only field is app_kind, and the reply is parsed into AppInfoData.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String appKind);

    /**
     * app_kind is fixed inside the path's query string, so callers cannot change it per call. The
     * part must carry its own name and filename, as in uploadAudio.
     */
    @POST("gtaplayers?action=comm/comm_up_img&app_kind=ibuger_gtaplayers")
    @Multipart
    Observable<CommUpImgApi> getCommUpImg(@Part MultipartBody.Part file);

    /**
     * Sends the same single uid field as fetchCreditScore, to a different action.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sns/get_user_mission")
    Observable<CreditScoreApi> sns_get_user_mission(@Field("uid") String uid);

    /**
     * exitGroup and isJoinGroup send the same three fields, uid, app_kind and kind_id, and both
     * parse into ChatMsg rather than ChannelPermissionApi.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sns/join_group")
    Observable<ChannelPermissionApi> joinGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    /**
     * The parameter named uid is sent under to_uid. Paging travels in the form body.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sns/user_all_msgs")
    Observable<AllChatRecord> getUserAllMsg(@Field("to_uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * mf_id identifies the friend request being answered, and check is an int sent as text.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sns/rsp_mkf_req")
    Observable<AddFriendApi> getMkfReq(@Field("uid") String uid, @Field("mf_id") String mf_id, @Field("check") int check);

    /**
     * Takes no arguments and calls the same action as fetchChannelDetail.
     */
    @GET("gtaplayers?action=pindao/pindao_api")
    Observable<OfficialChannelClass> getPindaoApi();

    /**
     * Sends only paging values, with no user id.
     */
    @GET("gtaplayers?action=sns/app_user_chat_list")
    Observable<AllChatRecord> appUserChatList(@Query("begin") int begin, @Query("plen") int plen);

    @FormUrlEncoded
    @POST("gtaplayers?action=sns/exit_group")
    Observable<ChatMsg> exitGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    @FormUrlEncoded
    @POST("gtaplayers?action=sns/is_join_group")
    Observable<ChatMsg> isJoinGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    /**
     * domainName is sent under name, and the reply is parsed into ShareAppResponse.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=domain/domainname_info")
    Observable<ShareAppResponse> fetchShareAppInfo(
            @Field("name") String domainName
    );


    /**
     * Uses from_uid where fetchMessages uses uid. Paging goes in the form body with begin and
     * plen.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sns/get_users_msg")
    Observable<ChatRecord> getUsersMsg(@Field("from_uid") String from_uid, @Field("to_uid") String to_uid,
                                @Field("begin") int begin, @Field("plen") int plen);

    /**
     * xlen is a primitive long, so it is always present in the body, even if 0. In sendGroupMsg
     * xlen is a boxed Long, so a null there omits the key.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sns/send_msg")
    Observable<ChatMsg> sendMsg(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("msg") String msg,
                         @Field("xid") String xid, @Field("xlen") long xlen, @Field("xkind") String xkind,
                         @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat,
                         @Field("addr") String addr);

    /**
     * Sends app_kind plus one opaque str value. The caller builds that string.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=app/update_app_count")
    Observable<ResultApi> updateAppCount(@Field("app_kind") String app_kind, @Field("str") String str);

    /**
     * Carries the sender's name and tx_id along with the message, so the caller supplies profile
     * details with each message. addr is the only location key, with no gps_lng or gps_lat.
     */
    @FormUrlEncoded
    @POST("gtaplayers?action=sns/send_group_msg")
    Observable<ChatMsg> sendGroupMsg(@Field("app_kind") String app_kind, @Field("uid") String uid,
                              @Field("user_name") String user_name, @Field("tx_id") String tx_id,
                              @Field("kind_id") String kind_id, @Field("msg") String msg,
                              @Field("xkind") String xkind, @Field("xid") String xid, @Field("xlen") Long xlen,
                              @Field("addr") String addr);

    /**
     * uid is the only query value, and the reply is parsed into GroupUnreadMsgApi.
     */
    @GET("gtaplayers?action=sns/group_unread_msg")
    Observable<GroupUnreadMsgApi> getGroupUnreadMsg(@Query("uid") String uid);
}
