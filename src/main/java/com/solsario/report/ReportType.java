/*
 * Lists the two event kinds that ReportEvents switches on.
 */
package com.solsario.report;

public enum ReportType
{
    PaySuccess,
    AuthSuccess
}
