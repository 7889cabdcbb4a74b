// Stand-in for ConvenientBanner's holder factory, which can't be had here: one new Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
