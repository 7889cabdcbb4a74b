// Stand-in for ConvenientBanner's page click callback, which can't be had here: gets the real (not
// looped) page position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
