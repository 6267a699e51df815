package com.ralvavia.rtb.project.model;

import com.ralvavia.rtb.billing.model.ProjectChildData;

/**
 * 单个项目详情 (sales/v2/ItembyId): the same shape as the group/item list, val[0] being the
 * project's group and val[0].item[0] the project itself.
 */
public class ProjectItemModel extends ProjectChildData {
}
