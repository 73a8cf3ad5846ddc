// Stand-in for BRVAH's MultiItemEntity (com.github.CymChad:BaseRecyclerViewAdapterHelper 2.x, not on Maven Central): an item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
