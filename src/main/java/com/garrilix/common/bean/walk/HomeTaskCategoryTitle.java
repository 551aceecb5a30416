package com.garrilix.common.bean.walk;

/** A task category title row of the home list. */
public class HomeTaskCategoryTitle {
}
