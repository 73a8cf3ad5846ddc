package com.teldavan.widget;

import ru.brideto.amorphous.wifi.vm.NewAppWidget;

/** The red-packet widget: ru.brideto.amorphous.wifi.vm.NewAppWidget under the name its key is taken from. */
public class WxRedPacketWidget extends NewAppWidget {
}
