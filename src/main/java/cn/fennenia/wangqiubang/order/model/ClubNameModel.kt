/*
 * Carries a single club name that defaults to an empty string, extending BaseModel.
 */
package cn.fennenia.wangqiubang.order.model

import com.renrora.model.BaseModel

class ClubNameModel(var name : String = "") : BaseModel()
