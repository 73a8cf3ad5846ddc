package ad.log.core;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

/** A header or footer of the refresh layout. */
public interface RefreshListener extends RefreshComponent {
}
