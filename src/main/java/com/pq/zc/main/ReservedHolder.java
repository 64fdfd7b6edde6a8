/*
 * Declares an empty class with no fields or methods.
 */
package com.pq.zc.main;

class ReservedHolder {
   
  }
