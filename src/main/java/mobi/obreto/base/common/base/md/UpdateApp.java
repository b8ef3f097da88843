package mobi.obreto.base.common.base.md;

/**
 * 更新服务器回答的最新版本
 */
public class UpdateApp {
    public int versionCode;
    public String versionName;
    /** 安装包地址，空时用 ProtoConstant.downloadUrl */
    public String url;
}
