/*
 * Holds one stat leader together with its title, subtitle and two display flags, exposing them
 * through plain getters. Equality and hashing are by value, so two items built from equal parts
 * compare and hash alike.
 */
package app.viewmodel

import app.model.StatLeaders
import app.ui.StringResource

class BaseLeaderItem constructor(
  private val baseLeader: StatLeaders.BaseLeader,
  private val title: StringResource,
  private val subTitle: StringResource,
  private val useAlternativeBackground: Boolean,
  private val addShadow: Boolean
) {

  fun getAddShadow(): Boolean {
    return addShadow
  }

  fun getBaseLeader(): StatLeaders.BaseLeader {
    return baseLeader
  }

  fun getSubTitle(): StringResource {
    return subTitle
  }

  fun getTitle(): StringResource {
    return title
  }

  fun getUseAlternativeBackground(): Boolean {
    return useAlternativeBackground
  }

  /**
   * Folds the five fields in declaration order with multiplier 31, counting each boolean as 1 or
   * 0; it covers the same fields equals compares, so equal items always hash alike.
   */
  override fun hashCode(): Int {
    var result = baseLeader.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + subTitle.hashCode()
    result = 31 * result + (if (useAlternativeBackground) 1 else 0)
    result = 31 * result + (if (addShadow) 1 else 0)
    return result
  }

  /**
   * Compares field by field and stops at the first difference; any object that is not a
   * BaseLeaderItem, including null, is unequal.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is BaseLeaderItem) return false

    if (baseLeader != o.baseLeader) return false
    if (title != o.title) return false
    if (subTitle != o.subTitle) return false
    if (useAlternativeBackground != o.useAlternativeBackground) return false
    if (addShadow != o.addShadow) return false

    return true
  }


  override fun toString(): String {
    return "BaseLeaderItemObject(baseLeader=$baseLeader, title=$title, subTitle=$subTitle, useAlternativeBackground=$useAlternativeBackground, addShadow=$addShadow)"
  }
}
