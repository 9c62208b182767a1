/*
 * Maps the stored theme number, read through Saveboolean.get_apptheme, to a style, a resolved
 * colour or a colour resource id. Each number from 1 to 16 selects one entry, and 11 maps to the
 * base AppTheme style and R.color.primary. Any other number leaves the theme unchanged or falls
 * back to R.color.primary. The two colour-int methods also fall back to R.color.primary when a
 * lookup throws. The menu animation and the dialog call getupbarlayoutcolor to tint their
 * backgrounds to match the chosen theme.
 */
package valmevel.androidL.dialog;

import android.app.Activity;
import android.content.Context;

import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;

public class AppThemeUtility {

	/**
	 * The stored number is read again for each comparison; a value outside 1 to 16 matches no
	 * branch, and the activity keeps its current theme.
	 */
	public static void settheme(Activity activity) {
		
		if (Saveboolean.get_apptheme(activity) == 1) {
			activity.setTheme(R.style.AppTheme_One);
		} 
	
 else if (Saveboolean.get_apptheme(activity) == 2) {
	  activity.setTheme(R.style.AppTheme_TWO);
		} else if (Saveboolean.get_apptheme(activity) == 3) {
			activity.setTheme(R.style.AppTheme_three);
		}

		else if (Saveboolean.get_apptheme(activity) == 4) {
			activity.setTheme(R.style.AppTheme_four);
		}

		else if (Saveboolean.get_apptheme(activity) == 5) {
			activity.setTheme(R.style.AppTheme_five);
		} 
		else if (Saveboolean.get_apptheme(activity) == 6) {
			activity.setTheme(R.style.AppTheme_six);
		} 
		else if (Saveboolean.get_apptheme(activity) == 7) {
			activity.setTheme(R.style.AppTheme_siven);
		} 
		else if (Saveboolean.get_apptheme(activity) == 8) {
			activity.setTheme(R.style.AppTheme_eight);
		}
		else if (Saveboolean.get_apptheme(activity) == 9) {
			activity.setTheme(R.style.AppTheme_nine);
		}
		else if (Saveboolean.get_apptheme(activity) == 10) {
			activity.setTheme(R.style.AppTheme_ten);
		}
		else if (Saveboolean.get_apptheme(activity) == 11) {
			activity.setTheme(R.style.AppTheme);
		}
		else if (Saveboolean.get_apptheme(activity) == 12) {
			activity.setTheme(R.style.AppTheme_Twelve);
		}
		else if (Saveboolean.get_apptheme(activity) == 13) {
			activity.setTheme(R.style.AppTheme_Thirteen);
		}
		else if (Saveboolean.get_apptheme(activity) == 14) {
			activity.setTheme(R.style.AppTheme_Tourteen);
		}
		else if (Saveboolean.get_apptheme(activity) == 15) {
			activity.setTheme(R.style.AppTheme_Fifteen);
		}
		else if (Saveboolean.get_apptheme(activity) == 16) {
			activity.setTheme(R.style.AppTheme_Sixteen);
		}
		
	}

	/**
	 * Returns the same colour as getupbarlayoutcolor, but resolves R.color.primary first so that
	 * this value is returned if the call throws.
	 */
	public static int getstatuscolor(Activity context) {
		int color=context.getResources().getColor(R.color.primary);
		try {
			color=AppThemeUtility.getupbarlayoutcolor(context);
			
		

		} catch (Exception e) {
			return color;
		}
		
		
		
		return color;
	}
	public  static int getupbarlayoutcolor(Context context) {
		// The fallback colour is resolved before the try, so an unmatched theme number and a
		// thrown exception both return it.
		int color=context.getResources().getColor(R.color.primary);
		try {
			
			{
				
				 // Each branch returns a resolved colour int; for example, a stored 3 returns the
				 // value of primary_t3.
				 if (Saveboolean.get_apptheme(context) == 1) {
						return context.getResources().getColor(R.color.primary_t1);
					} 
		
			 else if (Saveboolean.get_apptheme(context) == 2) {
				 
				 return context.getResources().getColor(R.color.primary_t2);
					} else if (Saveboolean.get_apptheme(context) == 3) {
						
						return context.getResources().getColor(R.color.primary_t3);
					}

					else if (Saveboolean.get_apptheme(context) == 4) {
						
						return context.getResources().getColor(R.color.primary_t4);
					}

					else if (Saveboolean.get_apptheme(context) == 5) {
						
						return context.getResources().getColor(R.color.primary_t5);
					} 
					else if (Saveboolean.get_apptheme(context) == 6) {
						
						return context.getResources().getColor(R.color.primary_t6);
					} 
					else if (Saveboolean.get_apptheme(context) == 7) {
						
						return context.getResources().getColor(R.color.primary_t7);
					} 
					else if (Saveboolean.get_apptheme(context) == 8) {
						
						return context.getResources().getColor(R.color.primary_t8);
					}
					else if (Saveboolean.get_apptheme(context) == 9) {
						
						return context.getResources().getColor(R.color.primary_t9);
					}
					else if (Saveboolean.get_apptheme(context) == 10) {
						
						return context.getResources().getColor(R.color.primary_t10);
					}
					else if (Saveboolean.get_apptheme(context) == 11) {
						
						// Theme 11 uses the base primary colour, the same as the fallback, which
						// matches the base AppTheme style chosen in settheme.
						return context.getResources().getColor(R.color.primary);
					}
					else if (Saveboolean.get_apptheme(context) == 12) {
						
						return context.getResources().getColor(R.color.primary_t12);
					}
					else if (Saveboolean.get_apptheme(context) == 13) {
						
						return context.getResources().getColor(R.color.primary_t13);
					}
					else if (Saveboolean.get_apptheme(context) == 14) {
						
						return context.getResources().getColor(R.color.primary_t14);
					}
					else if (Saveboolean.get_apptheme(context) == 15) {
						
						return context.getResources().getColor(R.color.primary_t15);
					}
					else if (Saveboolean.get_apptheme(context) == 16) {
						
						return context.getResources().getColor(R.color.primary_t16);
					}
				
			}
				
			
			

		} catch (Exception e) {
			return color;
		}
		
		
		
		return color;
	}
	
	/**
	 * Unlike getupbarlayoutcolor, this returns the colour resource id rather than the resolved
	 * colour, so callers must resolve it through Resources before using it as a colour.
	 */
	public  static int getappwallcolor(Context context) {
				
				try {
					 if (Saveboolean.get_apptheme(context) == 1) {
								return R.color.primary_t1;
							}
				
					 else if (Saveboolean.get_apptheme(context) == 2) {
						 
						 return R.color.primary_t2;
							} 
					 else if (Saveboolean.get_apptheme(context) == 3) {
							
							return R.color.primary_t3;
						}

						else if (Saveboolean.get_apptheme(context) == 4) {
							
							return R.color.primary_t4;
						}

						else if (Saveboolean.get_apptheme(context) == 5) {
							
							return R.color.primary_t5;
						} 
						else if (Saveboolean.get_apptheme(context) == 6) {
							
							return R.color.primary_t6;
						} 
						else if (Saveboolean.get_apptheme(context) == 7) {
							
							return R.color.primary_t7;
						} 
						else if (Saveboolean.get_apptheme(context) == 8) {
							
							return R.color.primary_t8;
						}
						else if (Saveboolean.get_apptheme(context) == 9) {
							
							return R.color.primary_t9;
						}
						else if (Saveboolean.get_apptheme(context) == 10) {
							
							return R.color.primary_t10;
						}
						else if (Saveboolean.get_apptheme(context) == 11) {
							
							return R.color.primary;
						}
						else if (Saveboolean.get_apptheme(context) == 12) {
							
							return R.color.primary_t12;
						}
						else if (Saveboolean.get_apptheme(context) == 13) {
							
							return R.color.primary_t13;
						}
						else if (Saveboolean.get_apptheme(context) == 14) {
							
							return R.color.primary_t14;
						}
						else if (Saveboolean.get_apptheme(context) == 15) {
							
							return R.color.primary_t15;
						}
						else if (Saveboolean.get_apptheme(context) == 16) {
							
							return R.color.primary_t16;
						}

				}catch (Exception e) {
					 // The exception path and an unmatched theme number both return the id of
					 // R.color.primary.
					 return R.color.primary;
				}
				return R.color.primary;
			
}}
