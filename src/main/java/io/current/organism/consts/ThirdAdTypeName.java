package io.current.organism.consts;

/** The media code of the ad network that filled an ad, as the eCPM report carries it (0: not known). */
public final class ThirdAdTypeName {

    private ThirdAdTypeName() {
    }

    public static int getType(String sdkName) {
        if (sdkName == null) {
            return 0;
        }
        switch (sdkName.toLowerCase()) {
            case "pangle":
            case "csj":
                return 1;
            case "gdt":
                return 2;
            case "ks":
                return 3;
            case "baidu":
                return 4;
            case "sigmob":
                return 5;
            default:
                return 0;
        }
    }
}
