-- member marketing SMS plans (MemberSmsMarketing)
CREATE TABLE IF NOT EXISTS ps_member_sms_marketing (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  star_time DATETIME NULL,
  end_time DATETIME NULL,
  interval_day INT NULL,
  is_consumer_member INT NULL,
  store_id_item TEXT NULL,
  test_phone VARCHAR(32) NULL,
  sms_theme VARCHAR(255) NULL,
  template_content TEXT NULL,
  interval_time VARCHAR(64) NULL,
  sms_condition_names VARCHAR(1024) NULL,
  user_id VARCHAR(64) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
