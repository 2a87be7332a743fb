// Stand-in for SmartRefreshLayout 1.0.x (not served by a registry): the layout type handed to its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
