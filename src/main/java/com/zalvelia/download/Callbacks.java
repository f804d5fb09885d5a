/*
 * Holds Listener, a nested interface that declares no methods.
 */
package com.zalvelia.download;

public class Callbacks
{
  public interface Listener
  {
    
  }
}
