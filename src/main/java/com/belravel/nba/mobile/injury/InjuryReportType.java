package com.belravel.nba.mobile.injury;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Which injury report InjuryFragment loads: 2 the report by its id, any other the team's injuries. */
@IntDef({1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface InjuryReportType {
}
