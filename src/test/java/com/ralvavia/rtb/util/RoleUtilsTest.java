/*
 * Checks how RoleUtils maps position names onto the roles the screens branch on, and what each
 * lookup returns for a missing or unknown name.
 */
package com.ralvavia.rtb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Position names mapped to the four roles the screens branch on. */
@RunWith(RobolectricTestRunner.class)
public class RoleUtilsTest {

    @Test
    public void staffPositionsShareTheClerkRole() {
        // getRole and getRoleName both map staff positions such as 发型师 and 美甲师 to 店员.
        assertEquals("店员", RoleUtils.getRole("发型师"));
        assertEquals("店员", RoleUtils.getRoleName("美甲师"));
    }

    @Test
    public void ownerManagerAndDirectorKeepTheirName() {
        assertEquals("店主", RoleUtils.getRoleName("店主"));
        assertEquals("店长", RoleUtils.getRole("店长"));
        // normalizeRole keeps 总监 as it is, as the other lookups do for 店主 and 店长.
        assertEquals("总监", RoleUtils.normalizeRole("总监"));
    }

    @Test
    public void missingRoleIsClerkButUnknownRoleIsNone() {
        // null falls back to 店员, but an unrecognised name like 老板 gives "".
        assertEquals("店员", RoleUtils.getRoleName(null));
        assertEquals("", RoleUtils.getRoleName("老板"));
    }

    @Test
    public void permissionFollowsThePositionAndIsNullWhenUnknown() {
        assertEquals("店员", RoleUtils.getPermissionByPosition("技师"));
        // For an unknown position this lookup gives null, not the "" of getRoleName.
        assertNull(RoleUtils.getPermissionByPosition("老板"));
    }
}
