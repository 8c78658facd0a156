/*
 * Rewrites text line by line and word by word. Words that contain chars listed in the first column
 * of TextTransformer.charTable or in TextTransformer.extraChars go through
 * TextTransformer.transform, and other words are kept as they are. Words that mix both kinds are
 * first cut into runs by splitRuns. A newline follows each line and a space follows each word.
 */
package com.lanrera.download;

import java.util.ArrayList;

public class TextUtils {
  /**
   * A linear scan of both tables for each char checked.
   */
  private static boolean isSpecialChar(final char c) {
    for (int i = 0; i < TextTransformer.charTable.length; i++) {
      if (TextTransformer.charTable[i][0] == c)
        return true; 
    } 
    for (int i = 0; i < TextTransformer.extraChars.length; i++) {
      if (TextTransformer.extraChars[i] == c)
        return true; 
    } 
    return false;
  }
  
  /**
   * An empty string returns false.
   */
  public static boolean containsSpecialChar(final String s) {
    for (int i = 0; i < s.length(); i++) {
      if (isSpecialChar(s.charAt(i)))
        return true; 
    } 
    return false;
  }
  
  /**
   * An empty string returns true, since no char fails the test.
   */
  public static boolean isAllSpecial(final String s) {
    for (int i = 0; i < s.length(); i++) {
      if (!isSpecialChar(s.charAt(i)))
        return false; 
    } 
    return true;
  }
  
  /**
   * A null string returns null. split drops trailing empty lines, and each line gets a newline
   * after its processed words, so "a\nb" becomes "a \nb \n".
   */
  public static String processLines(final String s) {
    if (s != null) {
      final StringBuffer stringBuffer = new StringBuffer();
      final String[] lines = s.split("\n");
      for (int i = 0; i < lines.length; i++) {
        stringBuffer.append(processWords(lines[i]));
        stringBuffer.append("\n");
      } 
      return stringBuffer.toString();
    } 
    return null;
  }
  
  public static String processWords(final String s) {
    final String[] words = splitWhitespace(s);
    final StringBuffer stringBuffer = new StringBuffer("");
    for (int i = 0; i < words.length; i++) {
      if (containsSpecialChar(words[i])) {
        if (isAllSpecial(words[i])) {
          stringBuffer.append((new TextTransformer(words[i])).transform());
        } else {
          // Every run, the non-special ones included, goes through transform.
          final String[] runs = splitRuns(words[i]);
          for (int j = 0; j < runs.length; j++)
            stringBuffer.append((new TextTransformer(runs[j])).transform()); 
        } 
      } else {
        stringBuffer.append(words[i]);
      } 
      stringBuffer.append(" ");
    } 
    return stringBuffer.toString();
  }
  
  private static String[] splitWhitespace(final String s) {
    // Splitting on each single whitespace char turns two spaces into an empty word, which is
    // appended unchanged followed by a space.
    return (s != null) ? s.split("\\s") : new String[0];
  }
  
  /** Splits a word into consecutive runs of special and non-special characters. */
  private static String[] splitRuns(final String s) {
    final ArrayList<String> runs = new ArrayList<>();
    int j = 0;
    String run = "";
    // Starts a new run whenever the kind of char changes from that of the current run: with S
    // special and o not, "SSoS" gives "SS", "o", "S".
    for (j = 0; j < s.length(); j++) {
      if (isSpecialChar(s.charAt(j))) {
        if (run.equals("") || isAllSpecial(run)) {
          run = run + s.charAt(j);
          continue;
        } 
        runs.add(run);
        run = String.valueOf(s.charAt(j));
        continue;
      } 
      if (run.equals("") || !isAllSpecial(run)) {
        run = run + s.charAt(j);
        continue;
      } 
      runs.add(run);
      run = String.valueOf(s.charAt(j));
    } 
    // Adds the last run; an empty word yields an empty array.
    if (!run.equals(""))
      runs.add(run); 
    return runs.toArray(new String[runs.size()]);
  }
}
