/*
 * Carries one video entry's display data in public fields that callers set directly; text fields
 * start empty, and the two counts start at fixed nonzero values.
 */
package com.quatatec.cleanking.ui.main.bean;

import java.io.Serializable;

import ad.log.core.StringDecoder;

public class VideoItemInfo implements Serializable {
    public String title = "";
    public String videoId = "";
    public String coverImage = "";
    public String duration = "";
    public String url = "";
    public String watchedTimes = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String watchTimesStr = StringDecoder.decode(new byte[]{}, new byte[]{});
    public long starTimes = 2500;
    public long collectTimes = 3000;
}
