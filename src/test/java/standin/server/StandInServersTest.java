package standin.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dallenor.core.common.push.callback.impl.SimplePushListener;
import com.dallenor.core.common.push.socket.impl.MessageChannelAdapter;
import com.dallenor.core.common.push.socket.impl.MessageChannelInitializer;
import com.dallenor.core.common.push.socket.impl.NettyPushSocket;
import com.dallenor.core.common.taskscheduler.TaskScheduler;
import com.dallenor.core.common.upload.callback.impl.SimpleFileUploadListener;
import com.dallenor.core.common.upload.core.client.IHttpResponse;
import com.dallenor.core.common.upload.core.client.impl.OkHttpUpLoadClient;
import com.dallenor.core.common.upload.core.info.UpLoadInfo;
import com.dallenor.core.common.upload.impl.FileUpLoader;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import io.netty.channel.ChannelHandler;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.LoginProtos;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageRequestProtos;
import mobi.obreto.gsp.chat.proto.MessageResponseProtos;
import mobi.obreto.gsp.chat.proto.SignupProtos;
import mobi.obreto.gsp.chat.proto.UploadProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;
import mobi.obreto.gsp.chat.proto.VerifyCodeProtos;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stand-in servers as the app's clients reach them (sign-up, login and chat go through the app's logic in
 * com.dallenor.app.AccountAndChatLogicTest): the chat socket (NettyPushSocket with the app's pipeline),
 * the upload client (FileUpLoader on OkHttpUpLoadClient), and the HTTP API with the app's protobuf messages.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInServersTest {
    private static final int AUTH = 3, DELIVERY = 2, TEXT = 4, ADD_FRIEND = 18, ACCEPT_FRIEND = 19,
            ADD_FRIEND_ASK = 1003;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StandInServers mServers;
    private final OkHttpClient mHttp = new OkHttpClient();
    private final List<Chat> mChats = new ArrayList<>();

    @BeforeClass
    public static void initScheduler() {
        TaskScheduler.init();
    }

    @Before
    public void start() throws Exception {
        mServers = new StandInServers().start();
    }

    @After
    public void stop() {
        for (Chat chat : mChats) chat.socket.shutdown();
        mServers.stop();
    }

    @Test
    public void friendRequestAccepted() throws Exception {
        Chat a = connect(user("86", "13800000011"));
        Chat b = connect(user("86", "13800000012"));

        a.send(msg(ADD_FRIEND, a.uid, b.uid, ""));
        MessageProtos.Message request = b.next(ADD_FRIEND);
        assertEquals(a.uid, request.getFrom());
        assertTrue(request.getContent(), request.getContent().contains("uid=" + a.uid));

        b.send(msg(ACCEPT_FRIEND, b.uid, a.uid, ""));
        MessageProtos.Message accepted = a.next(ACCEPT_FRIEND);
        assertEquals(a.uid, accepted.getTo());
        assertTrue(accepted.getContent().contains("uid=" + b.uid));
        assertEquals(b.uid, friendsOf(a).getUsers(0).getUid());
    }

    @Test
    public void messageForAnAbsentUserWaitsUntilItAuthenticates() throws Exception {
        LoginProtos.LoginResponse ua = user("86", "13800000031");
        LoginProtos.LoginResponse ub = user("86", "13800000032");
        mServers.state().account(ua.getInfo().getUid()).friends.add(ub.getInfo().getUid());
        mServers.state().account(ub.getInfo().getUid()).friends.add(ua.getInfo().getUid());
        Chat a = connect(ua);

        a.send(msg(TEXT, a.uid, ub.getInfo().getUid(), "later"));
        assertEquals(200, a.next(DELIVERY).getCode());
        Chat b = connect(ub);

        assertEquals("later", b.next(TEXT).getContent());
    }

    @Test
    public void authWithAnotherAccountsTokenIsRefused() throws Exception {
        LoginProtos.LoginResponse ua = user("86", "13800000041");
        LoginProtos.LoginResponse ub = user("86", "13800000042");
        Chat chat = open();

        chat.send(MessageProtos.Message.newBuilder().setMsgType(AUTH).setFrom(ua.getInfo().getUid())
                .setContent("token=" + ub.getToken() + "&ver=12&plat=2").build());

        MessageProtos.Message reply = chat.next(AUTH);
        assertFalse(reply.getCode() == 200);
        assertEquals("closed", chat.events.poll(5, TimeUnit.SECONDS));
        assertFalse(mServers.chat().isOnline(ua.getInfo().getUid()));
    }

    @Test
    public void uploadComesBackByItsUrl() throws Exception {
        File file = tmp.newFile("photo.jpg");
        byte[] bytes = "jpeg-bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        UpLoadInfo info = new UpLoadInfo();
        info.setPath(file.getPath());
        info.setUrl(mServers.baseUrl() + "/file/image/upload");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<IHttpResponse> response = new AtomicReference<>();

        new FileUpLoader(new OkHttpUpLoadClient(new OkHttpClient())).upLoad(info, new SimpleFileUploadListener() {
            @Override
            public void onResponse(IHttpResponse r) {
                response.set(r);
                done.countDown();
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        UploadProtos.UploadResult result = UploadProtos.UploadResult.parseFrom(response.get().getContent());
        assertEquals(200, result.getCode());
        assertArrayEquals(bytes, get(result.getMsg()));
        assertArrayEquals(bytes, get(result.getMsg() + "_240_320"));
    }

    // ---- helpers: the app's protobuf messages over HTTP, the app's chat socket ----

    private byte[] post(String path, byte[] body) throws IOException {
        return mHttp.newCall(new Request.Builder().url(mServers.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/x-protobuf"), body)).build()).execute().body().bytes();
    }

    private byte[] get(String path) throws IOException {
        return mHttp.newCall(new Request.Builder().url(mServers.baseUrl() + path).build()).execute().body().bytes();
    }

    private String code(String area, String phone) throws IOException {
        post("/code", VerifyCodeProtos.VerifyCodeRequest.newBuilder().setArea(area).setPhone(phone).setVer(12).build().toByteArray());
        return mServers.state().verificationCode(area, phone);
    }

    private String signUp(String area, String phone) throws IOException {
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(post("/dallenor/signup",
                SignupProtos.SignupRequest.newBuilder().setUid(-1).setArea(area).setPhone(phone).setCode(code(area, phone))
                        .setType(1).build().toByteArray()));
        assertEquals(200, result.getCode());
        return result.getMsg();
    }

    private LoginProtos.LoginResponse login(int type, String identifier, String keypass) throws IOException {
        return LoginProtos.LoginResponse.parseFrom(post("/dallenor/login", LoginProtos.LoginRequest.newBuilder()
                .setType(type).setDeviceid("d").setIdentifier(identifier).setKeypass(keypass).setDeviceType(2).build().toByteArray()));
    }

    private LoginProtos.LoginResponse user(String area, String phone) throws IOException {
        signUp(area, phone);
        return login(2, area + "-" + phone, code(area, phone));
    }

    private UserProtos.UserList friendsOf(Chat chat) throws IOException {
        return UserProtos.UserList.parseFrom(get("/dallenor/friends?uid=" + chat.uid + "&token=" + chat.token));
    }

    private static MessageProtos.Message msg(int type, String from, String to, String content) {
        long id = System.nanoTime();
        return MessageProtos.Message.newBuilder().setMsgType(type).setChatType(1).setFrom(from).setTo(to)
                .setMsgId(id).setSubject(String.valueOf(id)).setTimestamp(System.currentTimeMillis()).setContent(content).build();
    }

    private class Chat {
        String uid, token;
        NettyPushSocket socket;
        final BlockingQueue<MessageProtos.Message> received = new LinkedBlockingQueue<>();
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();

        void send(MessageProtos.Message m) {
            socket.write(MessageRequestProtos.MessageRequest.newBuilder().setMsg(m).build());
            socket.flush();
        }

        /** The next message of the type; receipts of other types (DELIVERY, a request's ADD_FRIEND_ASK) before it
         * are passed over. */
        MessageProtos.Message next(int type) throws InterruptedException {
            MessageProtos.Message m;
            do {
                m = received.poll(5, TimeUnit.SECONDS);
                assertNotNull("no message of type " + type, m);
            } while (m.getMsgType() != type && (m.getMsgType() == DELIVERY || m.getMsgType() == ADD_FRIEND_ASK));
            assertEquals(m.toString(), type, m.getMsgType());
            return m;
        }
    }

    private Chat open() {
        Chat chat = new Chat();
        List<ChannelHandler> handlers = new ArrayList<>();
        handlers.add(new ProtobufVarint32FrameDecoder());
        handlers.add(new ProtobufDecoder(MessageResponseProtos.MessageResponse.getDefaultInstance()));
        handlers.add(new ProtobufVarint32LengthFieldPrepender());
        handlers.add(new ProtobufEncoder());
        handlers.add(new MessageChannelAdapter(new SimplePushListener() {
            @Override
            public void onReceive(Object message) {
                chat.received.add(((MessageResponseProtos.MessageResponse) message).getMsg());
            }

            @Override
            public void onClosed() {
                chat.events.add("closed");
            }
        }));
        chat.socket = new NettyPushSocket(new MessageChannelInitializer(handlers));
        chat.socket.connect("127.0.0.1", mServers.chatPort());
        mChats.add(chat);
        return chat;
    }

    /** Connects and authenticates as the app's AuthManager does. */
    private Chat connect(LoginProtos.LoginResponse login) throws InterruptedException {
        Chat chat = open();
        chat.uid = login.getInfo().getUid();
        chat.token = login.getToken();
        chat.send(MessageProtos.Message.newBuilder().setMsgType(AUTH).setFrom(chat.uid)
                .setContent("token=" + chat.token + "&ver=12&plat=2&area=86&imei=&imsi=")
                .setTimestamp(System.currentTimeMillis()).build());
        assertEquals(200, chat.next(AUTH).getCode());
        return chat;
    }
}
