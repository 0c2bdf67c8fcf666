/*
 * Source of list pages; the argument is the page number, starting at 1, and a null or empty result
 * ends paging.
 */
package com.alreren.gamehall.common;

import java.util.Collection;

public interface PageDataSource {
    Collection loadPage(int pageNumber);
}
