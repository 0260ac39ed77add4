/*
 * Robolectric tests that load the app in a simulated Android runtime and check its generated
 * resources: the manifest label, icon, banner and theme, that resource ids resolve back to their
 * names, the window flags each theme sets, and how ad attributes are read.
 */
package com.evmero.bonbonchocolatpianogamemagic;

import static android.R.attr.*;
import static org.junit.Assert.*;

import org.junit.*;
import org.robolectric.*;

@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class RTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLoads() {
        var info = app.getApplicationInfo();
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector},
                new int[] {info.labelRes, info.icon, info.banner, info.theme});
    }

    @Test
    public void idsResolve() throws Exception {
        var res = app.getResources();
        // Styleable is skipped because its fields hold attribute arrays and indexes, not resource
        // ids; dots in entry names become underscores to match the field names.
        for (var type : R.class.getClasses())
            if (type != R.styleable.class)
                for (var f : type.getFields())
                    assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)).replace('.', '_'));
        assertEquals("Piano Game", res.getString(R.string.app_name) + res.getString(R.string.s1));
    }

    @Test
    public void themesApply() {
        // Each string reads no-title, translucent, fullscreen in that order; null means the theme
        // leaves translucency unset.
        assertEquals("true null true", window(R.style.UnityThemeSelector));
        assertEquals("true true true", window(R.style.UnityThemeSelector_Translucent));
        assertEquals("true true false", window(R.style.Theme_IAPTheme));
    }

    String window(int style) {
        return text(new android.view.ContextThemeWrapper(app, style)
                .obtainStyledAttributes(new int[] {windowNoTitle, windowIsTranslucent, windowFullscreen}));
    }

    @Test
    public void adsAttrsRead() {
        var set = Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adSizes, "FULL").addAttribute(R.attr.adUnitId, "id");
        assertEquals("BANNER FULL id", text(app.obtainStyledAttributes(set.build(), R.styleable.AdsAttrs)));
    }

    static String text(android.content.res.TypedArray a) {
        // An attribute the array does not define prints as null.
        return a.getString(0) + " " + a.getString(1) + " " + a.getString(2);
    }
}
