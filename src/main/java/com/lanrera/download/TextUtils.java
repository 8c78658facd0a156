package com.lanrera.download;

import java.util.ArrayList;

public class TextUtils {
  /**
   * A char is special when it is the first entry of a charTable row or appears in extraChars.
   */
  private static boolean isSpecialChar(final char c) {
    boolean b = false;
    for (int b1 = 0; b1 < TextTransformer.charTable.length; b1++) {
      if (TextTransformer.charTable[b1][0] == c)
        return true; 
    } 
    for (int b2 = 0; b2 < TextTransformer.extraChars.length; b2++) {
      if (TextTransformer.extraChars[b2] == c)
        return true; 
    } 
    return b;
  }
  
  public static boolean containsSpecialChar(final String s) {
    boolean b = false;
    for (int b1 = 0; b1 < s.length(); b1++) {
      if (isSpecialChar(s.charAt(b1)))
        return true; 
    } 
    return b;
  }
  
  /**
   * Returns true for an empty string.
   */
  public static boolean isAllSpecial(final String s) {
    boolean b = false;
    for (int b1 = 0; b1 < s.length(); b1++) {
      if (!isSpecialChar(s.charAt(b1)))
        return b; 
    } 
    return true;
  }
  
  /**
   * Returns null for null input. Every line, including the last, gets a trailing newline, and
   * split drops trailing empty lines.
   */
  public static String processLines(final String s) {
    if (s != null) {
      final StringBuffer stringBuffer = new StringBuffer();
      final String[] arrayOfString = s.split("\n");
      for (int b = 0; b < arrayOfString.length; b++) {
        stringBuffer.append(processWords(arrayOfString[b]));
        stringBuffer.append("\n");
      } 
      return stringBuffer.toString();
    } 
    return null;
  }
  
  /**
   * Words are split on single whitespace chars. A run of spaces therefore gives empty words, which
   * are kept. Every word, including the last, is followed by one space, so tabs come out as
   * spaces.
   */
  public static String processWords(final String s) {
    final String[] arrayOfString = splitWhitespace(s);
    final StringBuffer stringBuffer = new StringBuffer("");
    for (int b = 0; b < arrayOfString.length; b++) {
      // Words with no special char are copied unchanged. Mixed words are split into runs and each
      // run is transformed on its own.
      if (containsSpecialChar(arrayOfString[b])) {
        if (isAllSpecial(arrayOfString[b])) {
          stringBuffer.append((new TextTransformer(arrayOfString[b])).transform());
        } else {
          final String[] arrayOfString1 = splitRuns(arrayOfString[b]);
          for (int b1 = 0; b1 < arrayOfString1.length; b1++)
            stringBuffer.append((new TextTransformer(arrayOfString1[b1])).transform()); 
        } 
      } else {
        stringBuffer.append(arrayOfString[b]);
      } 
      stringBuffer.append(" ");
    } 
    return stringBuffer.toString();
  }
  
  private static String[] splitWhitespace(final String s) {
    // Null yields no words, so processWords(null) returns "".
    return (s != null) ? s.split("\\s") : new String[0];
  }
  
  /** Splits a word into consecutive runs of special and non-special characters. */
  private static String[] splitRuns(final String s) {
    final ArrayList<String> arrayList = new ArrayList<>();
    int j = 0;
    String str = "";
    for (j = 0; j < s.length(); j++) {
      if (isSpecialChar(s.charAt(j))) {
        // Example, with S special and n not: "nnSSn" gives ["nn", "SS", "n"]. A run grows while
        // each char is of the same kind as the run, and an empty string yields an empty array.
        if (str.equals("") || isAllSpecial(str)) {
          str = String.valueOf(str) + s.charAt(j);
          continue;
        } 
        arrayList.add(str);
        str = String.valueOf("") + s.charAt(j);
        continue;
      } 
      if (str.equals("") || !isAllSpecial(str)) {
        str = String.valueOf(str) + s.charAt(j);
        continue;
      } 
      arrayList.add(str);
      str = String.valueOf("") + s.charAt(j);
    } 
    if (!str.equals(""))
      arrayList.add(str); 
    return arrayList.<String>toArray(new String[arrayList.size()]);
  }
}
