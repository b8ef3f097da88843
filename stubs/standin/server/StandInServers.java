// Entry point of the stand-in servers (the app's HTTP API + file server and its chat server can't be had here):
// starts both on free 127.0.0.1 ports with one StandInState, and writes the config.ini values ([Url] baseUrl,
// baseUrl4file, baseUrluserinfo, baseUrl4defaultavatar, chatServer, port, adServer, updateServer) that CfgIni gives
// ProtoConstant and the ad library, so the app talks to them; the ad and update servers (AdServer, UpdateServer) are
// paths of the HTTP server; also the video SDK's call gateway and media relay (videoServer, videoPort; videoHttp for
// the online check on the HTTP API). In one JVM a later start takes the ports of the first again when they are free, because
// ProtoConstant keeps the addresses it read first. main(): java standin.server.StandInServers [config.ini folder].
package standin.server;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

import mobi.obreto.base.common.logger.CfgIni;

public class StandInServers {
    private static final String HTTP_PORT = "standin.server.httpPort";
    private static final String CHAT_PORT = "standin.server.chatPort";

    private final StandInState mState = new StandInState();
    private final ChatServer mChat = new ChatServer(mState);
    private final CallGateway mCalls = new CallGateway(mState);
    private final MediaRelay mRelay = new MediaRelay(mCalls);
    private final ApiServer mApi;
    private final AdServer mAds = new AdServer();
    private final UpdateServer mUpdates = new UpdateServer();
    private int mHttpPort, mChatPort, mCallPort;

    public StandInServers() {
        this("86", "CN_Beijing");
    }

    /** @param area country code, @param location place ("ISO code_city", as AccountLogicImpl.getLocation reads it):
     *  what the server answers when asked where a caller is */
    public StandInServers(String area, String location) {
        mApi = new ApiServer(mState, mChat, area, location);
        mApi.calls = mCalls;
    }

    public StandInServers start() throws IOException, InterruptedException {
        mChatPort = mChat.start(port(CHAT_PORT));
        mHttpPort = mApi.start(port(HTTP_PORT));
        mCalls.relay("127.0.0.1", mRelay.start(0));
        mCallPort = mCalls.start(0);
        mApi.serve("/api/", mAds);
        mApi.serve(UpdateServer.UPDATE, mUpdates);
        mApi.serve(UpdateServer.DOWNLOAD, mUpdates);
        System.setProperty(CHAT_PORT, String.valueOf(mChatPort));
        System.setProperty(HTTP_PORT, String.valueOf(mHttpPort));
        return this;
    }

    public void stop() {
        mApi.stop();
        mChat.stop();
        mCalls.stop();
        mRelay.stop();
    }

    /** The port this JVM's stand-in used before, if it is free again, else any free port. */
    private static int port(String property) {
        String kept = System.getProperty(property);
        if (kept != null) {
            try (ServerSocket probe = new ServerSocket(Integer.parseInt(kept), 0, java.net.InetAddress.getByName("127.0.0.1"))) {
                probe.setReuseAddress(true);
                return Integer.parseInt(kept);
            } catch (IOException | NumberFormatException e) {
                // taken: a new free port
            }
        }
        return 0;
    }

    public StandInState state() {
        return mState;
    }

    public ChatServer chat() {
        return mChat;
    }

    public int callPort() {
        return mCallPort;
    }

    public CallGateway calls() {
        return mCalls;
    }

    public MediaRelay relay() {
        return mRelay;
    }

    public AdServer ads() {
        return mAds;
    }

    public UpdateServer updates() {
        return mUpdates;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mHttpPort;
    }

    public int chatPort() {
        return mChatPort;
    }

    /** Writes the server addresses into the config.ini file (kept settings of other sections stay). */
    public void writeConfig(File configIni) {
        String path = configIni.getPath();
        for (String key : new String[]{"baseUrl", "baseUrl4file", "baseUrluserinfo", "baseUrl4defaultavatar"}) {
            CfgIni.setValueByFilename(path, "Url", key, baseUrl());
        }
        CfgIni.setValueByFilename(path, "Url", "chatServer", "127.0.0.1");
        CfgIni.setValueByFilename(path, "Url", "port", String.valueOf(mChatPort));
        CfgIni.setValueByFilename(path, "Url", "videoServer", "127.0.0.1");
        CfgIni.setValueByFilename(path, "Url", "videoPort", String.valueOf(mCallPort));
        CfgIni.setValueByFilename(path, "Url", "videoHttp", baseUrl());
        CfgIni.setValueByFilename(path, "Url", "adServer", baseUrl() + "/");
        CfgIni.setValueByFilename(path, "Url", "updateServer", baseUrl());
    }

    /** Writes config.ini where the app reads it (its external files folder) and loads it into CfgIni. */
    public void configure(Context context) {
        writeConfig(new File(context.getExternalFilesDir(null), CfgIni.filename));
        CfgIni.getInstance().init(context);
    }

    public static void main(String[] args) throws Exception {
        StandInServers servers = new StandInServers().start();
        File dir = new File(args.length > 0 ? args[0] : ".");
        servers.writeConfig(new File(dir, CfgIni.filename));
        Runtime.getRuntime().addShutdownHook(new Thread(servers::stop));
        System.out.println("[stand-in] HTTP API and files on " + servers.baseUrl() + ", chat on 127.0.0.1:"
                + servers.chatPort() + "; wrote " + new File(dir, CfgIni.filename).getAbsolutePath());
        Thread.currentThread().join();
    }
}
