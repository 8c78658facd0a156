package com.lanrera.download;

/**
 * Gives each Arabic letter of a run its isolated, final, initial or medial presentation form, from
 * the letters on either side. Marks in extraChars are set aside while joining and put back in
 * place, so the result has the same length as the input.
 */
public class TextTransformer {
  /**
   * Each row: the letter, then its isolated, final, initial and medial forms. A letter that joins
   * only the one before it repeats isolated and final; hamza has one form.
   */
  static final char[][] charTable = {
      { '\u0621', '\uFE80', '\uFE80', '\uFE80', '\uFE80' },
      { '\u0622', '\uFE81', '\uFE82', '\uFE81', '\uFE82' },
      { '\u0623', '\uFE83', '\uFE84', '\uFE83', '\uFE84' },
      { '\u0624', '\uFE85', '\uFE86', '\uFE85', '\uFE86' },
      { '\u0625', '\uFE87', '\uFE88', '\uFE87', '\uFE88' },
      { '\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C' },
      { '\u0627', '\uFE8D', '\uFE8E', '\uFE8D', '\uFE8E' },
      { '\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92' },
      { '\u0629', '\uFE93', '\uFE94', '\uFE93', '\uFE94' },
      { '\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98' },
      { '\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C' },
      { '\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0' },
      { '\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4' },
      { '\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8' },
      { '\u062F', '\uFEA9', '\uFEAA', '\uFEA9', '\uFEAA' },
      { '\u0630', '\uFEAB', '\uFEAC', '\uFEAB', '\uFEAC' },
      { '\u0631', '\uFEAD', '\uFEAE', '\uFEAD', '\uFEAE' },
      { '\u0632', '\uFEAF', '\uFEB0', '\uFEAF', '\uFEB0' },
      { '\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4' },
      { '\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8' },
      { '\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC' },
      { '\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0' },
      { '\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4' },
      { '\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8' },
      { '\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC' },
      { '\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0' },
      { '\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4' },
      { '\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8' },
      { '\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC' },
      { '\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0' },
      { '\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4' },
      { '\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8' },
      { '\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC' },
      { '\u0648', '\uFEED', '\uFEEE', '\uFEED', '\uFEEE' },
      { '\u0649', '\uFEEF', '\uFEF0', '\uFEEF', '\uFEF0' },
      { '\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4' },
      { '\u0671', '\uFB50', '\uFB51', '\uFB50', '\uFB51' },
      { '\u067E', '\uFB56', '\uFB57', '\uFB58', '\uFB59' },
      { '\u0679', '\uFB66', '\uFB67', '\uFB68', '\uFB69' },
      { '\u0686', '\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D' },
      { '\u0688', '\uFB88', '\uFB89', '\uFB88', '\uFB89' },
      { '\u0691', '\uFB8C', '\uFB8D', '\uFB8C', '\uFB8D' },
      { '\u0698', '\uFB8A', '\uFB8B', '\uFB8A', '\uFB8B' },
      { '\u06A9', '\uFB8E', '\uFB8F', '\uFB90', '\uFB91' },
      { '\u06AF', '\uFB92', '\uFB93', '\uFB94', '\uFB95' },
      { '\u06BE', '\uFBAA', '\uFBAB', '\uFBAC', '\uFBAD' },
      { '\u06C1', '\uFBA6', '\uFBA7', '\uFBA8', '\uFBA9' },
      { '\u06CC', '\uFBFC', '\uFBFD', '\uFBFE', '\uFBFF' },
      { '\u06D2', '\uFBAE', '\uFBAF', '\uFBAE', '\uFBAF' } };

  /** Vowel marks and other signs that sit on a letter and do not break the joining. */
  static final char[] extraChars = { '\u064B', '\u064C', '\u064D', '\u064E', '\u064F', '\u0650',
      '\u0651', '\u0652', '\u0653', '\u0654', '\u0655', '\u0670' };

  private final String text;

  public TextTransformer(final String text) {
    this.text = text;
  }

  /** CharSplitter sets aside the chars for which this returns true. */
  static boolean isExtraChar(final char c) {
    for (int i = 0; i < extraChars.length; i++) {
      if (extraChars[i] == c)
        return true;
    }
    return false;
  }

  private static char[] findRow(final char c) {
    for (int i = 0; i < charTable.length; i++) {
      if (charTable[i][0] == c)
        return charTable[i];
    }
    return null;
  }

  public String transform() {
    final CharSplitter splitter = new CharSplitter(this, text);
    final char[] letters = splitter.otherChars;
    final StringBuilder shaped = new StringBuilder(letters.length);
    for (int i = 0; i < letters.length; i++) {
      final char[] row = findRow(letters[i]);
      if (row == null) {
        shaped.append(letters[i]);
        continue;
      }
      // The letter before joins this one only when it has an initial form of its own; the letter
      // after only when it has a final form.
      final char[] before = (i > 0) ? findRow(letters[i - 1]) : null;
      final char[] after = (i + 1 < letters.length) ? findRow(letters[i + 1]) : null;
      final boolean joinsBefore = before != null && before[3] != before[1];
      final boolean joinsAfter = after != null && after[2] != after[1];
      shaped.append(row[joinsBefore ? (joinsAfter ? 4 : 2) : (joinsAfter ? 3 : 1)]);
    }
    return splitter.merge(shaped.toString());
  }
}
