// Stand-in for an iQIYI SSP SDK internal: the video player of an ad (mute state, volume listener, play and pause by screen state).
package com.mcto.sspsdk.a.i;

public class g {

    /** The player's view state; touched on every volume or screen change. */
    public static class ViewState {
        private long lastChange;

        public void LillLIiiliiiLLlIllLIllLLIiLLIlIIlLllLiiLl() {
            lastChange = System.currentTimeMillis();
        }
    }

    /** Told of volume changes. */
    public interface VolumeListener {
        void LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(ViewState state, float volume);
    }

    private final ViewState viewState = new ViewState();
    private VolumeListener volumeListener;
    private boolean muted;
    private boolean screenOn = true;
    private boolean playing;
    private boolean released;

    public static ViewState lllilLlILllllILLilLLilILlLLIILiLLlL(g player) {
        return player.viewState;
    }

    public static boolean lIIlLIiiiliLIllLLilLILLILlILliIiiIl(g player) {
        return player.muted;
    }

    public void llILlIiIlIlLIlIlIlLiLIIlIllLiIiiiiL(boolean muted) {
        this.muted = muted;
    }

    public static VolumeListener LlilLIiILlLIlliiIlLLIIiLiiLlLILiliIiLLL(g player) {
        return player.volumeListener;
    }

    public static void IILilIlIIlIIIiLLiLilLIlliIlLLliilLLllLlI(g player, Boolean screenOn) {
        player.screenOn = screenOn != null && screenOn;
    }

    public static boolean iILIlllLiiilIILlllLliIllIIIilIIilLiL(g player) {
        return player.screenOn;
    }

    /** Resumes playing. */
    public static void IiiIlIlLLLiiilLliiLLILLiiliiIIilLIIllI(g player) {
        if (!player.released) player.playing = true;
    }

    /** Pauses. */
    public static void ilLLilIlLiIlillILIlilIIiiIillIIiilI(g player) {
        player.playing = false;
    }

    /** Gives up the audio focus while off screen. */
    public void iIiillllilILIiiilIilLILlIIIIiIlIlIliIII() {
        released = true;
    }
}
