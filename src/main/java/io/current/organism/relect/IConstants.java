/*
 * Declares the ad source type names as interface constants, each produced by StringDecoder when
 * the nested interface is first initialised.
 */
package io.current.organism.relect;

import ad.log.core.StringDecoder;

public interface IConstants {

    interface SourceType {
        String ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EMPTY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String GDT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
