package com.pq.zc.main;

class ReservedHolderAlt {
      
  }
