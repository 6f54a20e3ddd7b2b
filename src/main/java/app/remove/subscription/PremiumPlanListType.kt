/*
 * Holds the generic type List<PremiumPlan> so that ConfigLoader can parse a JSON list of plans.
 */
package app.remove.subscription

import ixvelio.app.remove.data.PremiumPlan

class PremiumPlanListType : sg.a_2<List<PremiumPlan>>()
