// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.IDanmakuView (library not
// served; the renderer is not rebuilt): the danmaku view as the app's danmaku manager sees it.
package master.flame.danmaku.controller;

public interface IDanmakuView {
    void setVisibility(int visibility);
}
