// Stand-in for Universal Image Loader 1.8's core.assist.SimpleImageLoadingListener, which the served
// 1.9.5 moved to core.listener: the same empty listener under the old name.
package com.nostra13.universalimageloader.core.assist;

public class SimpleImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
}
