// Stand-in for SmartRefreshLayout's RefreshComponent, a header or footer (the served AAR needs the old support library).
package com.scwang.smart.refresh.layout.api;

public interface RefreshComponent {
}
