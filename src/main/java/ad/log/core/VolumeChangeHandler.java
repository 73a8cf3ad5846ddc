package ad.log.core;

import com.mcto.sspsdk.a.i.g;

public class VolumeChangeHandler implements ValueWatcher.Listener {

    public final g sdk;

    public VolumeChangeHandler(g sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onValueChanged(String key, Object value) {
        g.lllilLlILllllILLilLLilILlLLIILiLLlL(sdk).LillLIiiliiiLLlIllLIllLLIiLLIlIIlLllLiiLl();
        if (value == null) {
            return;
        }
        if ("android.media.VOLUME_CHANGED_ACTION".equals(key)) {
            float newVolume = (Float) value;
            int volume = (int) newVolume;
            if (g.lIIlLIiiiliLIllLLilLILLILlILliIiiIl(sdk) != (volume == 0)) {
                sdk.llILlIiIlIlLIlIlIlLiLIIlIllLiIiiiiL(volume == 0);
            }
            if (g.LlilLIiILlLIlliiIlLLIIiLiiLlLILiliIiLLL(sdk) != null) {
                g.LlilLIiILlLIlliiIlLLIIiLiiLlLILiliIiLLL(sdk).LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(g.lllilLlILllllILLilLLilILlLLIILiLLlL(sdk), newVolume);
            }
        } else {
            g.IILilIlIIlIIIiLLiLilLIlliIlLLliilLLllLlI(sdk, (Boolean) value);
            if (g.iILIlllLiiilIILlllLliIllIIIilIIilLiL(sdk)) {
                g.IiiIlIlLLLiiilLliiLLILLiiliiIIilLIIllI(sdk);
            } else {
                g.ilLLilIlLiIlillILIlilIIiiIillIIiilI(sdk);
                sdk.iIiillllilILIiiilIilLILlIIIIiIlIlIliIII();
            }
        }
    }
}
