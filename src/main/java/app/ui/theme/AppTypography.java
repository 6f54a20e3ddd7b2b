/*
 * Builds the app's Material Typography once, in a static initializer that runs when the class is
 * first used. It makes a font family from eight Inter font resources with their weights, then
 * fifteen TextStyles that differ in size, weight, letter spacing and line height, and passes them
 * by position into Typography. ButtonDefaults reads the result for its themed content.
 */
package app.ui.theme;

import collections.Lists;

import com.bumptech.glide.f_2;

import common.TextUnits;

import font.Font;
import font.FontListFontFamily;
import font.FontWeight;

import material.Typography;

import ixvelio.app.remove.R;

import text.TextStyle;

public abstract class AppTypography {
    public static final Typography typography;

    static {
        // Eight slots, each filled below before the array becomes the family list; a slot left
        // unfilled would stay null.
        Font[] fonts = new Font[8];
        FontWeight light = FontWeight.light;
        fonts[0] = f_2.c(R.font.inter_light, light);
        FontWeight normal = FontWeight.normal;
        fonts[1] = f_2.c(R.font.inter_regular, normal);
        fonts[2] = f_2.c(R.font.inter_light, light);
        FontWeight medium = FontWeight.medium;
        fonts[3] = f_2.c(R.font.inter_medium, medium);
        FontWeight bold = FontWeight.bold;
        fonts[4] = f_2.c(R.font.inter_bold, bold);
        FontWeight semiBold = FontWeight.semiBold;
        fonts[5] = f_2.c(R.font.inter_semi_bold, semiBold);
        fonts[6] = f_2.c(R.font.inter_extra_bold, FontWeight.extraBold);
        fonts[7] = f_2.c(R.font.inter_extra_light, FontWeight.extraLight);
        // The family spans light to extra-bold faces, but the styles below only use semiBold,
        // bold, medium and normal from it.
        FontListFontFamily fontFamily = new FontListFontFamily(Lists.asList(fonts));
        // Arguments: size, weight, family, letter spacing, line height.
        TextStyle displayLarge = new TextStyle(TextUnits.sp(57), semiBold, fontFamily, TextUnits.sp(-0.25), TextUnits.sp(64), null, null, 16645977);
        // Display and headline styles all use semiBold with zero letter spacing, except
        // displayLarge's -0.25 sp.
        TextStyle displayMedium = new TextStyle(TextUnits.sp(45), semiBold, fontFamily, TextUnits.sp(0), TextUnits.sp(52), null, null, 16645977);
        TextStyle displaySmall = new TextStyle(TextUnits.sp(36), semiBold, fontFamily, TextUnits.sp(0), TextUnits.sp(44), null, null, 16645977);
        TextStyle headlineLarge = new TextStyle(TextUnits.sp(32), semiBold, fontFamily, TextUnits.sp(0), TextUnits.sp(40), null, null, 16645977);
        TextStyle headlineMedium = new TextStyle(TextUnits.sp(28), semiBold, fontFamily, TextUnits.sp(0), TextUnits.sp(36), null, null, 16645977);
        TextStyle headlineSmall = new TextStyle(TextUnits.sp(24), semiBold, fontFamily, TextUnits.sp(0), TextUnits.sp(32), null, null, 16645977);
        // Title styles use bold for the large and medium sizes and medium for titleSmall, with 0.1
        // sp spacing from titleMedium down.
        TextStyle titleLarge = new TextStyle(TextUnits.sp(20), bold, fontFamily, TextUnits.sp(0), TextUnits.sp(28), null, null, 16645977);
        TextStyle titleMedium = new TextStyle(TextUnits.sp(16), bold, fontFamily, TextUnits.sp(0.1), TextUnits.sp(24), null, null, 16645977);
        TextStyle titleSmall = new TextStyle(TextUnits.sp(14), medium, fontFamily, TextUnits.sp(0.1), TextUnits.sp(20), null, null, 16645977);
        // Body styles use the normal weight, with line heights 4 to 8 sp above the size: 16 sp
        // text on 24 sp lines, 12 sp text on 16 sp lines.
        TextStyle bodyLarge = new TextStyle(TextUnits.sp(16), normal, fontFamily, TextUnits.sp(0.5), TextUnits.sp(24), null, null, 16645977);
        TextStyle bodyMedium = new TextStyle(TextUnits.sp(14), normal, fontFamily, TextUnits.sp(0.25), TextUnits.sp(20), null, null, 16645977);
        TextStyle bodySmall = new TextStyle(TextUnits.sp(12), normal, fontFamily, TextUnits.sp(0.4), TextUnits.sp(16), null, null, 16645977);
        // Label styles all use the medium weight; labelLarge repeats titleSmall's values exactly.
        TextStyle labelLarge = new TextStyle(TextUnits.sp(14), medium, fontFamily, TextUnits.sp(0.1), TextUnits.sp(20), null, null, 16645977);
        TextStyle labelMedium = new TextStyle(TextUnits.sp(12), medium, fontFamily, TextUnits.sp(0.5), TextUnits.sp(16), null, null, 16645977);
        TextStyle labelSmall = new TextStyle(TextUnits.sp(10), medium, fontFamily, TextUnits.sp(0), TextUnits.sp(16), null, null, 16645977);
        // Typography takes the styles by position, in display, headline, title, body, label order,
        // each large to small; swapping two arguments would silently swap their roles.
        typography = new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
    }
}
