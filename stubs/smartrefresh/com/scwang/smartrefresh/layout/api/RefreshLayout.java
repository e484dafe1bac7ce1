// Replacement of SmartRefreshLayout 1.0.x (api.RefreshLayout), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the listeners; the app reads nothing from it. */
public interface RefreshLayout {
}
