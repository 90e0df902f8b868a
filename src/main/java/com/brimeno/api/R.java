package com.brimeno.api;

/**
 * Wrapper class that holds all resource classes.
 */
public final class R
{
  private R()
  {
  }

  public static final class color
  {
    private color()
    {
    }

    public static int cdv_splashscreen_background = 2131034153;
    public static int cdv_splashscreen_icon_background = 2131034154;
  }
  public static final class drawable
  {
    private drawable()
    {
    }

    public static int ic_cdv_splashscreen = 2131165273;
    public static int ic_shortcut = 2131165274;
  }
  public static final class mipmap
  {
    private mipmap()
    {
    }

    public static int ic_launcher = 2131492864;
  }
  public static final class string
  {
    private string()
    {
    }

    public static int activity_name = 2131558427;
    public static int app_name = 2131558429;
    public static int launcher_name = 2131558430;
  }
  public static final class style
  {
    private style()
    {
    }

    public static int Theme_App_SplashScreen = 2131624187;
  }
  public static final class xml
  {
    private xml()
    {
    }

    public static int camera_provider_paths = 2131755008;
    public static int cdv_core_file_provider_paths = 2131755009;
    public static int config = 2131755010;
  }
}
