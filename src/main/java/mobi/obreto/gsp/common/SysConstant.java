package mobi.obreto.gsp.common;

public class SysConstant {
    // the application id; the chat store's authority and the FileProvider's are built on it
    public static final String PACKAGE_NAME = "com.hongxiang.child.protect";
}
