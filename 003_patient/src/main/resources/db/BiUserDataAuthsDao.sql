-- data permissions of an account (UserDataAuths); auth_type: AccountDataAuthEnum (0 all, 1 brand, 2 store)
CREATE TABLE IF NOT EXISTS ps_user_data_auths (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  create_person VARCHAR(64) NULL,
  update_time DATETIME NULL,
  status INT NULL DEFAULT 1,
  user_id VARCHAR(64) NULL,
  auth_type INT NULL,
  auth_id VARCHAR(64) NULL,
  parent_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_data_auth_user (user_id),
  KEY idx_data_auth_auth (auth_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
