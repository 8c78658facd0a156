/*
 * Partitions a string by TextTransformer.isExtraChar into two pairs of parallel arrays, each char
 * with its position, so that merge can rebuild a string of the same layout from new text for the
 * non-matching chars plus the stored matching ones.
 */
package com.lanrera.download;

/**
 * Splits a string into the chars TextTransformer.isExtraChar accepts and all other chars. Each char
 * keeps its original index so merge can put the string back together.
 */
class CharSplitter {
  final TextTransformer filter;
  
  int[] matchIndexes;
  
  char[] matchChars;
  
  int[] otherIndexes;
  
  char[] otherChars;
  
  CharSplitter(final TextTransformer filter, final String s) {
    this.filter = filter;
    int m = 0;
    int j = s.length();
    int k = 0;
    int n;
    // A first pass counts the matching chars so that all four arrays get their exact size before
    // the second pass fills them in order.
    for (n = 0; n < j; n++) {
      if (TextTransformer.isExtraChar(s.charAt(n)))
        k++; 
    } 
    this.matchIndexes = new int[k];
    this.matchChars = new char[k];
    this.otherIndexes = new int[j - k];
    this.otherChars = new char[j - k];
    n = 0;
    for (k = 0; k < s.length(); k++) {
      if (TextTransformer.isExtraChar(s.charAt(k))) {
        this.matchIndexes[m] = k;
        this.matchChars[m] = s.charAt(k);
        m++;
        continue;
      } 
      this.otherIndexes[n] = k;
      this.otherChars[n] = s.charAt(k);
      n++;
    } 
  }
  
  /**
   * The output is s.length() plus the number of matches long, so s should hold one char per entry
   * of otherIndexes; for "a1b" with only index 1 matching, merge("xy") puts 'x' at 0, 'y' at 2 and
   * '1' at 1, giving "x1y".
   */
  String merge(final String s) {
    int j = 0;
    final char[] arrayOfChar = new char[s.length() + this.matchChars.length];
    for (j = 0; j < this.otherIndexes.length; j++)
      arrayOfChar[this.otherIndexes[j]] = s.charAt(j); 
    for (j = 0; j < this.matchIndexes.length; j++)
      arrayOfChar[this.matchIndexes[j]] = this.matchChars[j]; 
    return new String(arrayOfChar);
  }
}
