-- WeChat member-card settings per app (MemberCardConfig); parent_app_id = the app (official account) that owns the card
CREATE TABLE IF NOT EXISTS ps_member_card_config (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  status INT NULL DEFAULT 1,
  app_code VARCHAR(64) NULL,
  app_id VARCHAR(64) NULL,
  parent_app_id VARCHAR(64) NULL,
  app_secret VARCHAR(128) NULL,
  PRIMARY KEY (id),
  KEY idx_member_card_app (app_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
