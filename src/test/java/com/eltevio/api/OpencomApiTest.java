/*
 * Drives OpencomApi calls against a MockWebServer on loopback, with a new client per test built in
 * setUp at the server's root URL and the server shut down in tearDown. Most tests pass a call to
 * assertCall, which queues one {} answer, blocks for the single reply, then takes the recorded
 * request and compares its request line and body text. Each test that expects a response queues it
 * before subscribing, so the server answers in order and every takeRequest pairs with the call
 * just made. The later tests cover null and primitive parameters, streamed downloads, error paths
 * and base URL checks.
 */
package com.eltevio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.GetOneAppSetting;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;
import com.eltevio.dgc.entity.channel.ChannelPermissionApi;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.observers.AssertableSubscriber;

/**
 * Each call goes through the client built as the README builds it, against MockWebServer standing
 * in for the backend on loopback. The first tests make one use of the API each; the rules those
 * uses rest on follow.
 */
public class OpencomApiTest {

    /**
     * JUnit 4 builds a new instance for each test method, so queued answers and recorded requests
     * never carry over from one test to the next.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Assigned in setUp against the server's root URL, so it is null until setUp has run.
     */
    private OpencomApi api;

    @Before
    public void setUp() throws Exception {
        // Starts the server on loopback before the client is pointed at it.
        server.start();
        // The root path "/" gives the base URL the trailing slash Retrofit demands, which the last
        // test shows is refused without it.
        api = Example.client(server.url("/"), new OkHttpClient());
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, even one that failed, so the server is always released.
        server.shutdown();
    }

    /** Answers {} to the call, checks the reply's type, the request's method and target, and its body. */
    private <T> RecordedRequest assertCall(Observable<T> call, Class<T> replyType, String methodAndTarget,
                                           String body) throws InterruptedException {
        // Queued before subscribing, because toBlocking below sends the request and waits for this
        // answer.
        server.enqueue(new MockResponse().setBody("{}"));
        // single() subscribes, performs the HTTP call and requires exactly one emitted reply;
        // comparing getClass checks that Gson built the declared type from {}.
        assertEquals(replyType, call.toBlocking().single().getClass());
        // The 5-second bound keeps a call that never reached the server from hanging; takeRequest
        // then returns null, and the next line fails on it.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The request line carries method, path and query, e.g. "POST
        // /gtaplayers?action=c/login_app_comm2 HTTP/1.1", so the action and any query fields are
        // checked together.
        assertEquals(methodAndTarget + " HTTP/1.1", request.getRequestLine());
        // Form bodies arrive URL-encoded in parameter order, e.g. "key=k1"; GET calls send no
        // body, hence "" in those tests.
        assertEquals(body, request.getBody().readUtf8());
        // Returned so a caller can check more, such as the Host header in
        // currencyInfoOnItsOwnHost.
        return request;
    }

    private <T> void assertError(Observable<T> call, Class<? extends Throwable> error) {
        // test() subscribes at once and records events instead of throwing, so an error can be
        // checked without the blocking path.
        AssertableSubscriber<T> subscriber = call.test();
        // The bounded wait makes a call that never terminates fail the assertion instead of
        // hanging the test.
        subscriber.awaitTerminalEvent(5, TimeUnit.SECONDS);
        // Passes only if the recorded error is an instance of the given class.
        subscriber.assertError(error);
    }

    @Test
    public void signIn() throws Exception {
        // The key goes as a form field while the action stays in the query, as in every gtaplayers
        // call here.
        assertCall(api.loginByKey("k1"), LoginAutoApi.class,
                "POST /gtaplayers?action=c/login_app_comm2", "key=k1");
    }

    @Test
    public void passwordChange() throws Exception {
        // Fields follow declaration order: pwd, new_pwd, then phone_uid.
        assertCall(api.changeUserPassword("old", "new", "u1"), ResultApi.class,
                "POST /gtaplayers?action=c/mod_user_pwd", "pwd=old&new_pwd=new&phone_uid=u1");
    }

    @Test
    public void smsCode() throws Exception {
        // Five arguments become five form fields in order; "138" shows the phone travels as a
        // plain string.
        assertCall(api.getMessage("138", "kind", "1", "s", "app"), WithdrawSMSCodeApi.class,
                "POST /gtaplayers?action=sms/send_c_sms",
                "phone=138&ibg_kind=kind&type=1&s_secret_key=s&from=app");
    }

    @Test
    public void deviceSession() throws Exception {
        // On a GET the arguments follow action in the query, and the body is empty.
        assertCall(api.fetchUdidSession("d1", "m5"), SessionIdApi.class,
                "GET /gtaplayers?action=comm/get_udid_session&udid=d1&safe_md5=m5", "");
    }

    @Test
    public void friendRequest() throws Exception {
        // The int flag 1 is written as "1".
        assertCall(api.sendFriendRequest("u1", "u2", 1), MakeFriendsApi.class,
                "POST /gtaplayers?action=sns/make_friend_req", "uid=u1&to_uid=u2&flag=1");
    }

    @Test
    public void nearbyUsers() throws Exception {
        // The ints begin=0 and plen=20 follow uid and app_kind in the query.
        assertCall(api.fetchNearbyUsers("u1", "kind", 0, 20), NearUsersApi.class,
                "GET /gtaplayers?action=c/nearby_users&uid=u1&app_kind=kind&begin=0&plen=20", "");
    }

    @Test
    public void privateMessages() throws Exception {
        assertCall(api.fetchMessages("u1", "u2", 0, 20), ChatRecord.class,
                "GET /gtaplayers?action=sns/get_msgs&uid=u1&to_uid=u2&begin=0&plen=20", "");
    }

    @Test
    public void imHostSendsTheUserIdAsUid() throws Exception {
        // The third argument lands in the field named uid.
        assertCall(api.fetchImHost("k", "kind", "u7"), ImHostInfoApi.class,
                "POST /gtaplayers?action=app/get_im_host", "key=k&app_kind=kind&uid=u7");
    }

    @Test
    public void groupJoin() throws Exception {
        // The group id is sent under kind_id.
        assertCall(api.joinGroup("u1", "kind", "g1"), ChannelPermissionApi.class,
                "POST /gtaplayers?action=sns/join_group", "uid=u1&app_kind=kind&kind_id=g1");
    }

    @Test
    public void feeds() throws Exception {
        assertCall(api.fetchSourceFeeds("u1", 0, 20), TrendsInfo.class,
                "GET /gtaplayers?action=c/user_feeds_src&uid=u1&begin=0&plen=20", "");
    }

    /** Booleans go as "true" and "false". */
    @Test
    public void postList() throws Exception {
        // Here true, false, true map to need_img, need_imgs, need_whs in that order, then index=2
        // and size=10.
        assertCall(api.fetchHotPosts("kind", true, false, true, 2, 10), PostsCollectionApi.class,
                "GET /gtaplayers?action=lbbs/get_new_hots2&ibg_kind=kind"
                        + "&need_img=true&need_imgs=false&need_whs=true&index=2&size=10", "");
    }

    @Test
    public void reply() throws Exception {
        // Coordinates are passed as strings, so "116" and "39" go unchanged, with no number
        // formatting.
        assertCall(api.replyToPost("p1", "hi", "u1", "116", "39", "here"), ResultApi.class,
                "POST /gtaplayers?action=lbbs/new_reply_plus",
                "post_id=p1&content=hi&uid=u1&gps_lng=116&gps_lat=39&addr=here");
    }

    @Test
    public void postSearch() throws Exception {
        // Unlike the GET lists above, this search posts its begin and plen fields in the body.
        assertCall(api.searchPosts("cars", "kind", 0, 20), PostsSearchListApi.class,
                "POST /gtaplayers?action=lbbs/post_search2", "title=cars&app_kind=kind&begin=0&plen=20");
    }

    @Test
    public void channelDetail() throws Exception {
        // Ints and strings mix in one query: begin, plen, op, k_status.
        assertCall(api.fetchChannelDetail(0, 20, "list", "1"), ChannelDetail.class,
                "GET /gtaplayers?action=pindao/pindao_api&begin=0&plen=20&op=list&k_status=1", "");
    }

    @Test
    public void userShutUp() throws Exception {
        // The Long 3600L is written as "3600", with no suffix.
        assertCall(api.shutUpUser("kind", "a1", "u1", "bob", 3600L, "spam"), ResultApi.class,
                "POST /gtaplayers?action=app/app_user_shutup",
                "app_kind=kind&app_uid=a1&uid=u1&user_name=bob&disable_time=3600&msg=spam");
    }

    @Test
    public void appSetting() throws Exception {
        assertCall(api.fetchAppSetting("kind", "theme"), GetOneAppSetting.class,
                "POST /gtaplayers?action=app/get_app_setting_key", "app_kind=kind&setting_key=theme");
    }

    @Test
    public void card() throws Exception {
        assertCall(api.queryCard("u1"), CardApi.class,
                "POST /gtaplayers?action=circle/query_card", "uid=u1");
    }

    /** The part goes under its own name; getCommUpImg's path keeps its fixed app_kind. */
    @Test
    public void uploads() throws Exception {
        // Each upload call needs its own queued answer, so one is queued before each.
        server.enqueue(new MockResponse().setBody("{}"));
        // The part carries its own name "audio" and filename, which the body check below expects
        // to arrive unchanged.
        MultipartBody.Part audio = MultipartBody.Part.createFormData("audio", "a.amr",
                RequestBody.create(MediaType.parse("audio/amr"), "AMR"));
        assertEquals(uploadAudioApi.class, api.uploadAudio(audio).toBlocking().single().getClass());
        // No timeout is needed: single() has already returned, so the request is already recorded.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /gtaplayers?action=comm/up_audio HTTP/1.1", request.getRequestLine());
        String body = request.getBody().readUtf8();
        // The whole body is the failure message, so a mismatch shows the full multipart payload.
        assertTrue(body, body.contains("Content-Disposition: form-data; name=\"audio\"; filename=\"a.amr\""));
        // The blank line ends the part's headers; the content follows, then the CRLF before the
        // next boundary.
        assertTrue(body, body.contains("\r\n\r\nAMR\r\n"));

        server.enqueue(new MockResponse().setBody("{}"));
        MultipartBody.Part image = MultipartBody.Part.createFormData("img", "a.png",
                RequestBody.create(MediaType.parse("image/png"), "PNG"));
        assertEquals(CommUpImgApi.class, api.getCommUpImg(image).toBlocking().single().getClass());
        // Both query parameters come from the method's fixed path; the caller supplies none.
        assertEquals("POST /gtaplayers?action=comm/comm_up_img&app_kind=ibuger_gtaplayers HTTP/1.1",
                server.takeRequest().getRequestLine());
    }

    @Test
    public void postDataGoesToTheCallersUrl() throws Exception {
        // A full URL argument replaces the base URL, so the request goes to /elsewhere/post with
        // no action query.
        assertCall(api.getPostData(server.url("/elsewhere/post").toString(), "payload"),
                WithdrawSMSCodeApi.class, "POST /elsewhere/post", "data=payload");
    }

    @Test
    public void homeImages() throws Exception {
        // This call names its kind field s_ibg_kind.
        assertCall(api.fetchHomeImages("kind"), HomeImgsApi.class,
                "GET /gtaplayers?action=app/app_main_img_post&s_ibg_kind=kind", "");
    }

    /** The currency host is reached through the client's proxy, pointed here at the stand-in. */
    @Test
    public void currencyInfoOnItsOwnHost() throws Exception {
        // Through an HTTP proxy the client puts the absolute URL on the request line, which is why
        // the expected target below is a full http URL.
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.getHostName(), server.getPort()));
        // Same base URL, but every connection now goes to the proxy, which is the mock server.
        OpencomApi proxied = Example.client(server.url("/"), new OkHttpClient.Builder().proxy(proxy).build());
        RecordedRequest request = assertCall(proxied.getCurrencyInfo("kind", "gold"), GetCurrencyInfoApi.class,
                "POST http://cf.service.example/currency/currency_info", "app_kind=kind&currency_type=gold");
        // The Host header shows the request was aimed at the currency host, not at the base URL's
        // host.
        assertEquals("cf.service.example", request.getHeader("Host"));
    }

    @Test
    public void everyMethodPassesRetrofitsChecks() {
        // validateEagerly parses every interface method at create time, so a bad annotation throws
        // here instead of on first use; no request is made.
        new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .validateEagerly(true)
                .build()
                .create(OpencomApi.class);
    }

    /** A null String or Long is left out; a primitive is always sent, 0 as "0". */
    @Test
    public void nullsAreLeftOutAndPrimitivesAlwaysSent() throws Exception {
        // Eleven arguments, three fields sent: the nulls vanish and the int 0 in seventh place
        // becomes ibg_ver=0.
        assertCall(api.reportDeviceInfo("kind", null, null, null, null, null, 0, null, "m1", null, null),
                UDIDInfoApi.class, "POST /gtaplayers?action=comm/get_udid_info",
                "ibg_kind=kind&ibg_ver=0&model=m1");
        // The one null, ninth of ten, drops out between xid and addr.
        assertCall(api.sendGroupMsg("kind", "u1", "bob", "t1", "g1", "hi", "txt", "x1", null, "here"),
                ChatMsg.class, "POST /gtaplayers?action=sns/send_group_msg",
                "app_kind=kind&uid=u1&user_name=bob&tx_id=t1&kind_id=g1&msg=hi&xkind=txt&xid=x1&addr=here");
        // Every argument is present, so all nine fields appear, the Long 0L as xlen=0.
        assertCall(api.sendMsg("u1", "u2", "hi", "x1", 0L, "txt", "1", "2", "here"),
                ChatMsg.class, "POST /gtaplayers?action=sns/send_msg",
                "uid=u1&to_uid=u2&msg=hi&xid=x1&xlen=0&xkind=txt&gps_lng=1&gps_lat=2&addr=here");
    }

    /** The body is not buffered: it is read inside onNext, before the call is cancelled. */
    @Test
    public void downloadStreamsFromTheCallersUrl() throws Exception {
        // 1 << 20 = 1,048,576 zero bytes, large enough that a fully buffered body would show in
        // the size check.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[1 << 20])));
        // An array lets the lambda write results back: slot 0 is what was buffered on arrival,
        // slot 1 the total read.
        long[] sizes = new long[2];
        // The asserts after this rely on subscribe running the call on this thread, as the adapter
        // built with create() does.
        api.downloadFile(server.url("/files/a.bin").toString()).subscribe(body -> {
            // buffer().size() counts bytes already pulled from the socket, without reading more.
            sizes[0] = body.source().buffer().size();
            // bytes() drains the stream to its end, giving 1,048,576 when nothing was lost.
            sizes[1] = readAll(body);
        });
        // Fewer than 1,048,576 bytes buffered at onNext shows the body was streamed rather than
        // read whole first.
        assertTrue("buffered " + sizes[0], sizes[0] < 1 << 20);
        assertEquals(1 << 20, sizes[1]);
        // The download is a POST to the caller's URL, with no action query.
        assertEquals("POST /files/a.bin HTTP/1.1", server.takeRequest().getRequestLine());
    }

    private static long readAll(ResponseBody body) {
        try {
            // bytes() reads the rest of the body; the checked IOException is rethrown unchecked
            // because the Rx lambda cannot throw it.
            return body.bytes().length;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void failuresReachOnError() {
        // A 500 status reaches onError as HttpException even though the body is valid JSON.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        assertError(api.loginByKey("k1"), HttpException.class);
        // A 200 whose body is an array cannot become an object type, so Gson's syntax error
        // reaches onError.
        server.enqueue(new MockResponse().setBody("[]"));
        assertError(api.loginByKey("k1"), JsonSyntaxException.class);
        // A null URL is refused before any request is sent, so nothing is queued for this call.
        assertError(api.downloadFile(null), IllegalArgumentException.class);
    }

    @Test(expected = IllegalArgumentException.class)
    public void baseUrlWithoutTrailingSlashIsRefused() {
        // server.url("/api") yields a base with no trailing slash, which baseUrl rejects, so
        // client throws before build.
        Example.client(server.url("/api"), new OkHttpClient());
    }
}
