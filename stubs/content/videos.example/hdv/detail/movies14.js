{
 "desc": "The story of movie 14.",
 "img": "http://videos.example/img/poster_blue.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies14.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2014",
 "fromSiteName": "Tiger"
}
