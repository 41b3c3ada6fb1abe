package skin.support;

/**
 * Stand-in for skin-support (skin.support, not served by any registry here): remembers which skin
 * was loaded; "" is the app's default look. No skin packages are applied.
 */
public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;

    public interface SkinLoaderListener {
        void onSuccess();

        void onFailed(String errMsg);
    }

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();
    private String skinName = "";

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    public String getCurSkinName() {
        return skinName;
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        this.skinName = skinName == null ? "" : skinName;
        if (listener != null) listener.onSuccess();
    }
}
