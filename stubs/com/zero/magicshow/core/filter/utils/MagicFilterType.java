// Stand-in for com.zero.magicshow.core.filter.utils.MagicFilterType (MagicShow camera library): the filter choices.
package com.zero.magicshow.core.filter.utils;

public enum MagicFilterType {
    NONE,
    WARM,
    COOL,
    SEPIA,
    GRAY
}
