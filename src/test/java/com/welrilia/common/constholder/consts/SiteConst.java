/*
 * Interface fixture registered under the name site, holding two constants.
 */
package com.welrilia.common.constholder.consts;

import com.welrilia.common.constholder.ConstSerializable;

@ConstSerializable(name = "site")
public interface SiteConst {
    String HOME = "/home";
    int PAGE_SIZE = 20;
}
